/*
 * SettingsBase subclass whose only change is reporting version 14.
 */
package app.tiers

import app.meta.SettingsBase

class TypeFourteen : SettingsBase() {
    override fun getVersion() = 14
}

/*
 * SettingsBase subclass whose only change is reporting version 20.
 */
package app.tiers

import app.meta.SettingsBase

class TypeTwenty : SettingsBase() {
    override fun getVersion() = 20
}

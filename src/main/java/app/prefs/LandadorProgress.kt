/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 27.
 */
package app.prefs

import app.meta.SettingsBase

class LandadorProgress : SettingsBase() {
    override fun getVersion() = 27
}

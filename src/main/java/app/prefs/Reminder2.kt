/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 25.
 */
package app.prefs

import app.meta.SettingsBase

class Reminder2 : SettingsBase() {
    override fun getVersion() = 25
}

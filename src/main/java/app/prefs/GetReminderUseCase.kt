/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 29.
 */
package app.prefs

import app.meta.SettingsBase

class GetReminderUseCase : SettingsBase() {
    override fun getVersion() = 29
}

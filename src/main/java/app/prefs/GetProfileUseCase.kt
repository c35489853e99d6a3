/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 7.
 */
package app.prefs

import app.meta.SettingsBase

class GetProfileUseCase : SettingsBase() {
    override fun getVersion() = 7
}

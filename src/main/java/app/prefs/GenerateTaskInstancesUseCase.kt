/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 22.
 */
package app.prefs

import app.meta.SettingsBase

class GenerateTaskInstancesUseCase : SettingsBase() {
    override fun getVersion() = 22
}

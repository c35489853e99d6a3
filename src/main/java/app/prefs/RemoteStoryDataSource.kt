/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 18.
 */
package app.prefs

import app.meta.SettingsBase

class RemoteStoryDataSource : SettingsBase() {
    override fun getVersion() = 18
}

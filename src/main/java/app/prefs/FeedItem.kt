/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 4.
 */
package app.prefs

import app.meta.SettingsBase

class FeedItem : SettingsBase() {
    override fun getVersion() = 4
}

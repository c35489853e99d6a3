/*
 * Settings group on SettingsBase that adds nothing beyond reporting version 24.
 */
package app.prefs

import app.meta.SettingsBase

class ContentBlock : SettingsBase() {
    override fun getVersion(): Int = 24
}

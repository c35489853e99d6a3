/*
 * Holds the opened link, its open time and tracking parameters.
 */
package webcontent2

import storage.SettingsMap

data class WebContentViewState(
    val link: String? = null,
    val startTimeMs: Long? = null,
    val webContentParams: SettingsMap = SettingsMap(),
)

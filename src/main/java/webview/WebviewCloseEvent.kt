/*
 * Webview close event that adds the engagement time in seconds to the base webview fields.
 */
package webview

import storage.SettingsMap

internal class WebviewCloseEvent(
    private val url: String,
    engagementTimeSec: Long,
    webContentParams: SettingsMap
) : WebviewEvent("Webview Close", url, webContentParams) {

    init {
        putLong("Engagement_time_sec", engagementTimeSec)
    }

    companion object
}

package app.analytics.webview

import app.common.ValueMap

/**
 * The "Webview Close" event adds the engagement time in seconds as a long after the base url and
 * parameters.
 */
class WebviewCloseEvent(private val url: String, engagementTimeSec: Long, webContentParams: ValueMap) :
        WebContentEvent("Webview Close", url, webContentParams) {
    init {
        putLong("Engagement_time_sec", engagementTimeSec)
    }

    companion object
}

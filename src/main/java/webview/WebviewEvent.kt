/*
 * Base class for webview analytics events that puts the url first, then merges any content
 * parameters.
 */
package webview

import analytics.AnalyticsEvent2
import storage.SettingsMap

internal open class WebviewEvent(
    eventName: String,
    url: String,
    webContentParams: SettingsMap?
) : AnalyticsEvent2(eventName) {

    init {
        putString("url", url)
        webContentParams?.let { addParams(it) }
    }

    companion object
}

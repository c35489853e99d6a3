/*
 * Base event for web content: it records the url and then copies every entry of the optional
 * parameter map into the event.
 */
package app.analytics.webview

import app.analytics.AnalyticsEvent
import app.common.ValueMap

open class WebContentEvent(eventName: String, url: String, webContentParams: ValueMap?) : AnalyticsEvent(eventName) {
    init {
        putValue("url", url)

        if (webContentParams != null) {
            putAll(webContentParams)
        }
    }

    companion object
}

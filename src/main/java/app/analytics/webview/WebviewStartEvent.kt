/*
 * The "Webview Start" event carries only the base url and parameters.
 */
package app.analytics.webview

import app.common.ValueMap

class WebviewStartEvent(private val url: String, webContentParams: ValueMap) :
        WebContentEvent("Webview Start", url, webContentParams) {
    companion object
}

/*
 * Webview start event carrying only the base url and content parameters.
 */
package webview

import storage.SettingsMap

internal class WebviewStartEvent(
    private val url: String,
    webContentParams: SettingsMap
) : WebviewEvent("Webview Start", url, webContentParams) {
    companion object
}

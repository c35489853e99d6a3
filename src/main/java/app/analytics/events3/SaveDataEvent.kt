/*
 * Builds a "Save Data" analytics event with two string parameters: where saving started and
 * whether the data was downloaded or sent.
 */
package app.analytics.events3

import analytics.AnalyticsEvent

internal class SaveDataEvent(source: SaveSource, action: SaveAction) :
    AnalyticsEvent(name = "Save Data") {

    companion object {}

    enum class SaveAction(val analyticsName: String) {
        DOWNLOAD(analyticsName = "download"),
        SEND(analyticsName = "send"),
    }

    init {
        putString("source", source.analyticsName)
        putString("action", action.analyticsName)
    }
}

/*
 * Builds the "Download PDF" event and adds Source only when a non-null source is given.
 */
package app.analytics7

import app.analytics.AnalyticsEvent

internal class DownloadPdfEvent(source: String?) :
    AnalyticsEvent("Download PDF") {

    init {
        if (source != null) {
            addParam("Source", source)
        }
    }

    companion object
}

/*
 * Download PDF event; "Source" is added only when a non-null source is given.
 */
package app.analytics4

import analytics.AnalyticsEvent2

public class DownloadPdfEvent(source: String?) : AnalyticsEvent2("Download PDF") {
    init {
        source?.let {
            put("Source", it)
        }
    }

    public companion object
}

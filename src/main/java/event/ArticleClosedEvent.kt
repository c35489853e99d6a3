package event

import analytics.AnalyticsEvent

/**
 * Sent when the article viewer closes, with the seconds spent reading.
 */
class ArticleClosedEvent(source: String, type: String, spentTime: Int) : AnalyticsEvent("Article Closed") {
    init {
        putString("Source", source)
        putString("Type", type)
        putInt("Time", spentTime)
    }
}

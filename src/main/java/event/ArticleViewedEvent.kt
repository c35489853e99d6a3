package event

import analytics.AnalyticsEvent

/**
 * Sent once when the article viewer shows its article.
 */
class ArticleViewedEvent(source: String, type: String) : AnalyticsEvent("Article Viewed") {
    init {
        putString("Source", source)
        putString("Type", type)
    }
}

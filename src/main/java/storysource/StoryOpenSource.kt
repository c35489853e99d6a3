package storysource

/**
 * Where a story is opened from, for the story viewer: PROMOTED_CONTENT is the promoted story list. The built viewer
 * names its sources by app.analytics.events.AnalyticsScreen; screen is that source (null where it has none, which the
 * viewer reports as its default).
 */
enum class StoryOpenSource(val screen: app.analytics.events.AnalyticsScreen?) {
    PROMOTED_CONTENT(null)
}

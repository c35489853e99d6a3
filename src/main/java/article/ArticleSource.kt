package article

/**
 * Where an article was opened from; the viewer gets it as an ordinal.
 */
enum class ArticleSource(val analyticsName: String) {
    CALENDAR("Calendar"),
}

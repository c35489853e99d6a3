/*
 * Holds an article's title and content plus an optional illustration URL.
 */
package app.pregnancy

data class TorviRioArticle(
    val title: String,
    val content: String,
    val illustrationUrl: String?,
)

package stories

import app.common.StoryId

/**
 * A story that opens an article: one page with a title, subtitle and image; url is the article's.
 */
data class ArticleStory(
    val id: StoryId,
    val url: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?
)

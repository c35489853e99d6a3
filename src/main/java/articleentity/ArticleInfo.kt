package articleentity

import articleid.ArticleId

/**
 * What the article banner shows of an article: its id (to open it), title and illustration.
 */
data class ArticleInfo(
    val articleId: ArticleId,
    val title: String,
    val imageUrl: String?
)

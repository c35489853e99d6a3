package articleui

import article.ArticleCoverProvider
import articletype.ArticleType

/**
 * The banner image of an article type: its cover (article.ArticleCoverProvider), or 0, which
 * clears the image, when the type has none.
 */
object ArticleImageProvider {
    fun getImageRes(articleType: ArticleType): Int = ArticleCoverProvider.getCoverRes(articleType) ?: 0
}

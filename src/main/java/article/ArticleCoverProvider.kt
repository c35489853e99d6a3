package article

import articletype.ArticleType

/**
 * The cover art of an article type. The app holds no article covers, so every type has none
 * and the viewer shows its plain cover colour.
 */
object ArticleCoverProvider {
    fun getCoverRes(type: ArticleType): Int? = null
}

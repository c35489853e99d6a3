package model

import articletype.ArticleType

/**
 * An article to read: its title and markdown content in the user's language.
 */
data class Article(
    val type: ArticleType,
    val title: String,
    val content: String,
)

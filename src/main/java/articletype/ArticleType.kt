package articletype

/**
 * The kind of an article; the content API's article id names it.
 */
data class ArticleType(val typeName: String)

package articleid

/**
 * The id of a content article, as the content API names it. Travels in intents as its string.
 */
data class ArticleId(private val value: String) {

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun fromString(value: String) = ArticleId(value)
    }
}

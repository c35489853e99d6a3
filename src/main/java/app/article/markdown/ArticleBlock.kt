/*
 * Sealed set of block shapes a parsed article can take; MarkdownParser emits a list of them, with
 * a Heading's style holding the CommonMark heading level.
 */
package app.article.markdown

sealed interface ArticleBlock {
    data class Paragraph(
        val inlines: List<Inline>,
    ) : ArticleBlock

    data class Heading(
        val style: Int,
        val text: String,
    ) : ArticleBlock

    data class ArticleImage(
        val url: String,
    ) : ArticleBlock

    data class BulletList(
        val items: List<List<Inline>>,
    ) : ArticleBlock

    data class OrderedList(
        val items: List<List<Inline>>,
    ) : ArticleBlock

    data class Quote(
        val text: String,
        val author: String,
    ) : ArticleBlock

    data object Divider : ArticleBlock
}

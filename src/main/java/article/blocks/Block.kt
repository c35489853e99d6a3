/*
 * Sealed set of article blocks that MarkdownParser produces; Heading keeps the heading level as
 * style, and each list item holds one inline run.
 */
package article.blocks

sealed interface Block {
    data class Heading(val style: Int, val text: String) : Block
    data class Paragraph(val inlines: List<Inline>) : Block
    data class Quote(val text: String, val author: String) : Block
    data class ArticleImage(val url: String) : Block
    data class BulletList(val items: List<List<Inline>>) : Block
    data class OrderedList(val items: List<List<Inline>>) : Block
    data object Divider : Block
}

/*
 * Sealed set of inline pieces MarkdownParser builds for paragraphs and list items.
 */
package article.blocks

sealed interface Inline {
    data class Text(val text: String) : Inline
    data class Code(val text: String) : Inline
    data class Link(val text: String, val destination: String) : Inline
    data object LineBreak : Inline
}

/*
 * Inline markdown pieces: plain text, bold text, a link with its URL, or a line break.
 */
package app.article.markdown

sealed interface Inline {
    data class TextItem(val text: String) : Inline

    data class BoldItem(val text: String) : Inline

    data class LinkItem(val text: String, val url: String) : Inline

    data object NewLineItem : Inline
}

/*
 * Describes an article message built from a preview, either vertical with text or horizontal
 * without it, and one action holding button text and a deeplink.
 */
package app.message

import flow.Labeled

data class ArticleMessage(
    override val analyticsId: String,
    val preview: Preview,
    val action: Action,
) : Message2, Labeled {

    sealed interface Preview

    data class VerticalPreview(
        val title: String,
        val text: String,
        val imageUri: String,
    ) : Preview

    data class HorizontalPreview(
        val title: String,
        val imageUri: String,
    ) : Preview

    /**
     * Has its own analyticsId, separate from the message's one.
     */
    data class Action(
        override val analyticsId: String,
        val text: String,
        val deeplink: String,
    ) : Labeled
}

/*
 * Describes a card with a title, an author and an optional subtitle, content and disclaimer; the
 * disclaimer may carry a link with its own URL and text.
 */
package app.message

import flow.Labeled

data class MaterialCardMessage(
    override val analyticsId: String,
    val title: String,
    val subtitle: String?,
    val author: Author,
    val content: String?,
    val disclaimer: Disclaimer?
) : Message2, Labeled {

    data class Author(
        val photoUrl: String,
        val name: String,
        val description: String
    )

    data class Disclaimer(
        val message: String,
        val link: Link?
    ) {

        data class Link(
            val url: String,
            val text: String
        )
    }
}

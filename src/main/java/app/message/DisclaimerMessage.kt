/*
 * Holds a disclaimer's title and text plus a regular or inverted layout.
 */
package app.message

import flow.Labeled

data class DisclaimerMessage(
    override val analyticsId: String,
    val title: String,
    val text: String,
    val layout: Layout2,
) : Message2, Labeled {

    enum class Layout2 {
        REGULAR, INVERTED
    }
}

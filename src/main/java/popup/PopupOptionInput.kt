/*
 * A popup input that offers a list of choices, each with its own text, deeplink and analytics
 * identifier.
 */
package popup

data class PopupOptionInput(
        val items: List<Item>
) : PopupInput {

    data class Item(
            val text: String,
            val deeplink: String,
            val analyticsId: String
    )

}

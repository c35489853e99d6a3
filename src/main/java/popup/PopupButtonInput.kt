/*
 * A popup input with a single button: its text, deeplink and analytics identifier.
 */
package popup

data class PopupButtonInput(
        val text: String,
        val deeplink: String,
        val analyticsId: String
) : PopupInput

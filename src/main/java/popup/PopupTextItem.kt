package popup

/**
 * A text entry of the popup content.
 */
data class PopupTextItem(
    val text: String,
) : PopupItem

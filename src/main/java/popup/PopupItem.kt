package popup

/**
 * One entry of a popup's content list.
 */
sealed interface PopupItem

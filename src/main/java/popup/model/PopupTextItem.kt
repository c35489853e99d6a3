package popup.model

/**
 * A text entry of a popup's content list.
 */
typealias PopupTextItem = popup.PopupTextItem

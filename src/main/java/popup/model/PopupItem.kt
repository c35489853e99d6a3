package popup.model

/**
 * One entry of a popup's content list.
 */
typealias PopupItem = popup.PopupItem

package popup.model

/**
 * The input at the bottom of a popup (PopupChoiceInput or PopupTextInput).
 */
typealias PopupInputState = popup.PopupInput

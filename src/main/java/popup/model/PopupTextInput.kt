package popup.model

/**
 * The popup's list of answers, each with its text and deeplink.
 */
typealias PopupTextInput = popup.PopupOptionInput

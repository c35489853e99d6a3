package popup.model

/**
 * The popup's single-answer input: one answer with its text and deeplink.
 */
typealias PopupChoiceInput = popup.PopupButtonInput

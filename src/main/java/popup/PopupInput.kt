package popup

/**
 * The input at the bottom of a popup: a single button or a list of options. Sealed, so a when over
 * it needs no else.
 */
sealed interface PopupInput

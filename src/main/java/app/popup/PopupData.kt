package app.popup

/**
 * One entry of a popup's content list; the JSON "type" picks the kind (see PopupTypeAdapters).
 * Sealed, so every implementation must live in this module and package.
 */
sealed interface PopupData

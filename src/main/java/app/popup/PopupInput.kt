/*
 * Sealed type for the input field of PopupScripDto.
 */
package app.popup

sealed interface PopupInput

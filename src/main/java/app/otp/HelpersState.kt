/*
 * UI state that carries the helpers item holder as one of the UiState variants.
 */
package app.otp

internal data class HelpersState(
    val helpers: ItemsHolder,
) : UiState()

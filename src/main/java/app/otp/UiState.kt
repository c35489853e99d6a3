package app.otp

/**
 * Base of the UI states of the payment screens (HelpersState).
 */
internal abstract class UiState

package paywall.overlay

/**
 * One-off results of the overlay paywall: a failed load or purchase, and a finished purchase or
 * restore (value true).
 */
sealed interface OverlayPayWallSideEffect {

    data class Error(val error: Throwable) : OverlayPayWallSideEffect

    data class Loading(val value: Boolean) : OverlayPayWallSideEffect
}

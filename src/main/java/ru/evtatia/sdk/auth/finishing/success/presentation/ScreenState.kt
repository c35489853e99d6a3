package ru.evtatia.sdk.auth.finishing.success.presentation

/**
 * View state of the sign-in success screen.
 */
sealed interface ScreenState {
    /** Shown until the finishing step shows something else. */
    object Loading : ScreenState
}

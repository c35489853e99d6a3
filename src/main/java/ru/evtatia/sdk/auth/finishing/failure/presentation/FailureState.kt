package ru.evtatia.sdk.auth.finishing.failure.presentation

/**
 * View state of the sign-in failure screen.
 */
sealed interface FailureState {
    /** Shown until the failure to present is known. */
    object Loading : FailureState
}

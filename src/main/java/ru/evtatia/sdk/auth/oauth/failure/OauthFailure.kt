package ru.evtatia.sdk.auth.oauth.failure

/** State of the social sign-in failure screen: it only tells of the failure. */
sealed interface FailureUiState {
    object Shown : FailureUiState
}

/** The failure was read and dismissed. */
object FailureDismissed

/** The flow is left after a dismissed failure. */
object FailureEffect

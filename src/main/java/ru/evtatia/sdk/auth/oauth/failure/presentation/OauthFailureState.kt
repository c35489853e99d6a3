package ru.evtatia.sdk.auth.oauth.failure.presentation

/**
 * View state of the sign-in failure screen; it has a single initial state.
 */
internal sealed interface OauthFailureState {
    object Initial : OauthFailureState
}

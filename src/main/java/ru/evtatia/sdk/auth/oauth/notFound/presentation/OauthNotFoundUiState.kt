package ru.evtatia.sdk.auth.oauth.notFound.presentation

/** What the screen shows: which of its two requests runs; each button shows its own progress. */
internal data class OauthNotFoundUiState(
    val registrationInProgress: Boolean,
    val loginInProgress: Boolean,
)

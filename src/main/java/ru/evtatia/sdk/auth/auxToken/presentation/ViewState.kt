package ru.evtatia.sdk.auth.auxToken.presentation

/**
 * View state of the token issue screen.
 */
sealed interface ViewState

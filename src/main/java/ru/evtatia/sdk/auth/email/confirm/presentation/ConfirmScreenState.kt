package ru.evtatia.sdk.auth.email.confirm.presentation

/**
 * View state of the e-mail confirmation screen.
 */
sealed interface ConfirmScreenState

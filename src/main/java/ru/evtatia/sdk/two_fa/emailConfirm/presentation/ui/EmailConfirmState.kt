package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/**
 * View state of the e-mail code screen.
 */
sealed interface EmailConfirmState

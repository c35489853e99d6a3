package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

/**
 * View state of the confirmation help screen.
 */
sealed interface ScreenState

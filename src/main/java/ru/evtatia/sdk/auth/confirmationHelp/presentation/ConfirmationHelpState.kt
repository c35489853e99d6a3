package ru.evtatia.sdk.auth.confirmationHelp.presentation

/**
 * View state of the confirmation help screen.
 */
internal sealed interface ConfirmationHelpState

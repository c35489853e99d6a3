package ru.evtatia.sdk.auth.phone.confirm.presentation

/**
 * View state of the phone confirmation screen.
 */
sealed interface PhoneConfirmState

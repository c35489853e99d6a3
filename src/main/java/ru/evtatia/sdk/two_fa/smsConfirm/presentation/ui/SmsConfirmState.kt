package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/**
 * View state of the SMS code screen.
 */
sealed interface SmsConfirmState

package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/**
 * View state of the SMS code screen.
 */
sealed interface SmsConfirmState

/** Shown while the SMS session is being started. */
internal object SmsConfirmLoadingState : SmsConfirmState

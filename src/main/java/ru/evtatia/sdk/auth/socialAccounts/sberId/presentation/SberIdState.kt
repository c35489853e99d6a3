package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

/**
 * View state of the sign-in through the bank's app.
 */
sealed interface SberIdState {
    /** Waiting for the answer from the bank's app; the user may retry. */
    object Waiting : SberIdState

    /** Nothing to show yet (SberIdController before the access request). */
    object Hidden : SberIdState
}

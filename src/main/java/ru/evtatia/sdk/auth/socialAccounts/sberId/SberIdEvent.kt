package ru.evtatia.sdk.auth.socialAccounts.sberId

/**
 * What the Sber ID screen tells its view model.
 */
sealed interface SberIdEvent {
    /** The user confirmed the access (the screen's action or the dialog's positive button). */
    object AccessConfirmed : SberIdEvent

    /** The authorization can't start: its parameters are missing, or the user refused the access. */
    object MissingParameters : SberIdEvent
}

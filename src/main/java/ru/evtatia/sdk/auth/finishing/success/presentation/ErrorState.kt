package ru.evtatia.sdk.auth.finishing.success.presentation

/**
 * Error body of the sign-in success screen; [message] is the text shown under the error image.
 */
sealed interface ErrorState : ScreenState {
    val message: String
}

/**
 * An error of acquiring the process; its failure text is the shown message.
 */
sealed interface AcquireState : ErrorState {
    val failure: String

    override val message: String
        get() = failure
}

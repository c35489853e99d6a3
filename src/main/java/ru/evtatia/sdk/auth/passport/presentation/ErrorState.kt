package ru.evtatia.sdk.auth.passport.presentation

/**
 * State of passport profile screen to show in case of error.
 *
 * @param failure description of the failure.
 */
data class ErrorState(val failure: String) : PassportProfileState {
    /**
     * Prints the short name "Error" followed by the raw failure text.
     */
    override fun toString(): String = "Error(failure=$failure)"
}

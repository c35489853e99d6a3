/*
 * Error state that also carries an access token; its message is the failure text.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

data class ErrorAccount(
    val accessToken: String,
    val failure: String
) : ErrorState {

    override val message: String
        get() = failure
}

/*
 * Error view state holding an already mapped failure text.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

internal data class ErrorState(
    val failure: String
) : ViewState {

    override fun toString(): String = "Error(failure=$failure)"
}

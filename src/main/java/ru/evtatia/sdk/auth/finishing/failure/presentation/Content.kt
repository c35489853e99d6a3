/*
 * Holds the displayed failure state: the message text and whether to show the help button.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

internal data class Content(
    val showSupportButton: Boolean,
    val failure: String
) : FailureState

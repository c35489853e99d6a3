/*
 * Content state with the screen's title, its description and whether the help action shows.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

internal data class Content(
    val title: String,
    val description: String,
    val isActionVisible: Boolean,
) : ConfirmationHelpState

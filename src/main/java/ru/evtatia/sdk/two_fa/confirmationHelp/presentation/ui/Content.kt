/*
 * Holds the texts and the button visibility that ContentState renders.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

internal data class Content(
    val title: String,
    val description: String,
    val isActionVisible: Boolean,
) : ScreenState

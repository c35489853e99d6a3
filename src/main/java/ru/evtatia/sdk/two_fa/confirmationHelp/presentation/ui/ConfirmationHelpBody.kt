/*
 * Lays out the confirmation-help body as a full-size column padded by the insets passed to invoke,
 * with children stacked from the top and start edge. It draws the current screen state with the
 * help-click callback fixed at construction.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ConfirmationHelpBody(
    private val state: ScreenState, private val onHelpClick: () -> Unit
) {

    @Composable
    operator fun invoke(internal: PaddingValues) {

        Column(
            modifier = Modifier.fillMaxSize().padding(internal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Only a Content state draws anything, so any other state leaves the column empty.
            when (val screenState = state) {
                is Content -> ContentState(screenState, onHelpClick)
            }

        }

    }

}

/*
 * Lays out the screen body inside the given padding: a full-size, top-arranged, horizontally
 * centered column. Inside it, the held ViewState picks one of three branches. Content gets the
 * accept and cancel callbacks, an error gets retry, and Loading shows progress.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class PaddedScreenContent(
    private val state: ViewState,
    private val onAccept: () -> Unit,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier.padding(padding).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The local val shadows the property so smart casts apply; a new ViewState type has to
            // be added here too.
            when (val state = state) {
                is Content -> ContentState(state, onAccept, onCancel)
                is ErrorState -> ErrorState(state, onRetry)
                is Loading -> ProgressState()
            }
        }
    }
}

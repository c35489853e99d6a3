/*
 * Draws the loading route's body: a full-size box padded by the given insets that shows either a
 * progress view or an error view.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AuthLoadingScreenLayout(
    private val uiState: AuthLoadingUiState,
    private val onAccept: () -> Unit,
    private val onDecline: () -> Unit
) {
    @Composable
    fun Content(padding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            when (uiState) {
                is AuthLoadingUiState.Progress -> renderProgressState()
                is AuthLoadingUiState.Error -> {
                    // Only the error branch gets the accept and decline callbacks; the progress
                    // view takes none.
                    renderErrorState(uiState, onAccept, onDecline)
                }
            }
        }
    }
}

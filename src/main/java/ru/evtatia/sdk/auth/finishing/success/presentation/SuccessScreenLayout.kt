/*
 * Holds one screen state and four callbacks. When invoked with scaffold paddings, it draws the
 * body for that state, centered in a full-size area inset by those paddings. Each state kind gets
 * its own composable.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SuccessScreenLayout(
    private val state: ScreenState,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val onQuaternaryAction: () -> Unit
) {
    @Composable
    operator fun invoke(paddings: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Primary and secondary callbacks reach only the content state, as continue and
            // reject. Tertiary and quaternary reach only the error state, as reload account and
            // reload acquire. Loading uses none of them.
            when (state) {
                is ContentState -> ContentState(
                    content = state,
                    onReject = onSecondaryAction,
                    onContinue = onPrimaryAction
                )
                is ScreenState.Loading -> ProgressState()
                is ErrorState -> ErrorState(
                    error = state,
                    onReloadAccount = onTertiaryAction,
                    onReloadAcquire = onQuaternaryAction
                )
            }
        }
    }
}

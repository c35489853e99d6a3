/*
 * Lays out the SberId page body as a full-size column, inset by the Scaffold padding, top-aligned
 * and horizontally centred, whose content depends on the state captured at construction.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SberIdPaddedContent(
    private val state: SberIdState,
    private val onRetry: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only Waiting draws something (the waiting stub, whose action calls onRetry); any
            // other SberIdState leaves the column empty.
            when (state) {
                is SberIdState.Waiting -> WaitingState(onRetry)
                else -> {}
            }
        }
    }
}

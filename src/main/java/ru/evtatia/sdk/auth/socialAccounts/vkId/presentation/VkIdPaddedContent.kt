/*
 * Draws the VkId page body as a full-size, top-aligned, horizontally centred column inset by the
 * Scaffold padding, with content picked from the screen state given at construction.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class VkIdPaddedContent(
    private val state: VkIdScreenState,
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
            // Progress renders ProgressState; Progress is also the initial value VkIdController
            // uses before the view model emits any state.
            when (state) {
                is VkIdScreenState.Progress -> ProgressState()
            }
        }
    }
}

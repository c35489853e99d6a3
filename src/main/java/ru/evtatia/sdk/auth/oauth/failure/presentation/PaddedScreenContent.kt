/*
 * Fills the scaffold's content slot. It applies the scaffold's inner padding to a box and picks
 * the body for the current screen state.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PaddedScreenContent(
    private val state: OauthFailureState,
    private val onActionClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier.padding(padding)
        ) {
            // Initial is the only state, and it renders the failure placeholder whose button calls
            // onActionClick.
            when (state) {
                OauthFailureState.Initial -> ContentState(onActionClick)
            }
        }
    }
}

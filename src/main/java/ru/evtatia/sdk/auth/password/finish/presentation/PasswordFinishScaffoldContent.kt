/*
 * Draws the screen body inside the scaffold padding and picks a spinner or the content by view
 * state. The state and click callback are fixed at construction, and the instance is invoked as a
 * composable with the padding.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishViewState.Content
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishViewState.Loading

internal class PasswordFinishScaffoldContent(
    private val contentState: PasswordFinishViewState,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Loading shows a centered spinner, and Content renders ContentState with the click
            // callback.
            when (contentState) {
                is Loading -> ProgressContent()
                is Content -> ContentState(onClick)
            }
        }
    }
}

@Composable
private fun ColumnScope.ProgressContent() {
    // weight(1f) gives the box all of the column's remaining height, so the spinner is centered in
    // that space.
    Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

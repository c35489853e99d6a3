package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
        // Fills the scaffold body and applies its padding, so the content is not hidden under the
        // bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Only Loading draws something, a progress view whose click runs onClick; Content
            // leaves the column empty.
            when (contentState) {
                is Loading -> ProgressContent(onClick)
                is Content -> Unit
            }
        }
    }
}

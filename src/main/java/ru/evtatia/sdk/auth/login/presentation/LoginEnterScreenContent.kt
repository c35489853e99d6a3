/*
 * Builds the scaffold body for the login-entry screen. The scaffold padding is applied to a
 * full-size column, and only the form state draws content.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun loginEnterScaffoldContent(
    uiState: LoginEnterUiState,
    onLoginChanged: (String) -> Unit,
    onSubmit: () -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // A loading state leaves the column empty.
        when (uiState) {
            is LoginEnterLoading -> Unit
            is LoginEnterForm -> LoginForm(uiState, onLoginChanged, onSubmit)
        }
    }
}

/*
 * Wraps the failure content in a Box padded by the given insets.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun PaddedFailureContent(
    padding: PaddingValues,
    stateFlow: FailureState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    Box(modifier = Modifier
        .padding(padding)
    ) {
        // Any state other than Content, such as Loading, leaves the padded Box empty. The Retry
        // and Dismiss callbacks reach ContentState unchanged.
        if (stateFlow is Content) {
            ContentState(
                stateFlow,
                onRetry,
                onDismiss
            )
        }
    }
}

package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeManager
import notice.NoticeSnackbarHost

/**
 * Connects the notice manager to the Material3 host state that draws the snackbars.
 */
@Composable
internal fun SuccessSnackbarContent(
    snackbarHostState: SnackbarHostState,
    messages: NoticeManager
) {
    NoticeSnackbarHost(
        hostState = snackbarHostState,
        manager = messages
    )
}

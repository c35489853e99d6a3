package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeManager
import notice.NoticeHost

/**
 * Connects the notice manager to the host state that draws the snackbars.
 */
@Composable
internal fun SuccessSnackbarContent(
    snackbarHostState: SnackbarHostState,
    messages: NoticeManager
) {
    NoticeHost(
        hostState = snackbarHostState,
        noticeManager = messages
    )
}

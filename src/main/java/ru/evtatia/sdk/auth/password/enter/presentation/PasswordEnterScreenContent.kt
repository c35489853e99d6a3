package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeState

/**
 * Snackbar host of the password enter screen; always draws the captured host state. */
internal fun passwordEnterSnackbarHost(
    hostState: SnackbarHostState,
    noticeState: NoticeState,
): @Composable (SnackbarHostState) -> Unit = {
    NoticeHost(hostState, noticeState)
}

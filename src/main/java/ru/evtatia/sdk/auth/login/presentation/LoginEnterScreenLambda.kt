package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

// The host state passed by the scaffold is ignored; the captured one is shown instead
internal fun loginEnterSnackbarHost(
    snackbarHostState: SnackbarHostState,
    noticeState: NoticeManager,
): @Composable (SnackbarHostState) -> Unit = {
    NoticeHost(snackbarHostState, noticeState)
}

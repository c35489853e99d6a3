package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.j_2

// The host state passed by the scaffold is ignored; the captured one is shown instead
internal fun loginEnterSnackbarHost(
    snackbarHostState: SnackbarHostState,
    noticeState: j_2,
): @Composable (SnackbarHostState) -> Unit = {
    gr0.c_2.b(snackbarHostState, noticeState)
}

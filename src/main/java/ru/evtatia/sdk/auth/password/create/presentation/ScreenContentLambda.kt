package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager
import androidx.compose.material.SnackbarHostState

// The lambda's own argument is ignored; the captured host value is passed on instead.
fun ScreenContentLambda(padding: SnackbarHostState, store: NoticeManager): @Composable (SnackbarHostState) -> Unit = {
        NoticeHost(padding, store)
}

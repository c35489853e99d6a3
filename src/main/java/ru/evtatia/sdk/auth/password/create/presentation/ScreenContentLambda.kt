package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager
import x0.f4_2

// The lambda's own argument is ignored; the captured host value is passed on instead.
fun ScreenContentLambda(padding: f4_2, store: NoticeManager): @Composable (f4_2) -> Unit = {
        NoticeHost(padding = padding, store = store)
}

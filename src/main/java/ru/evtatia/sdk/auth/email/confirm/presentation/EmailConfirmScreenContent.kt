package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.Composable
import notice.NoticeContent
import notice.NoticeManager
import x0.f4_2

/**
 * The returned lambda ignores its own argument. It always renders with the innerPadding captured
 * here.
 */
internal fun EmailConfirmScreenContent(
    innerPadding: f4_2,
    eventFlow: NoticeManager
): @Composable (f4_2) -> Unit = {
    NoticeContent(innerPadding, eventFlow)
}

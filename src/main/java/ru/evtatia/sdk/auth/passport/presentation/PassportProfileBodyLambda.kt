/*
 * A composable function object that, when invoked, draws a NoticeHost bound to the
 * SnackbarHostState and NoticeManager it was constructed with, rather than to the state passed to
 * invoke.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

private class PassportProfileBodyLambda(
    val state: SnackbarHostState,
    val settings: NoticeManager,
) : @Composable (SnackbarHostState) -> Unit {
    @Composable
    override operator fun invoke(
        it: SnackbarHostState
    ) {
        NoticeHost(
            hostState = state,
            noticeManager = settings,
        )
    }
}

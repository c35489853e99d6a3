/*
 * Places a NoticeHost bound to the snackbar state and the notice manager given at construction, so
 * notices appear in the snackbar.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

internal class PasswordFinishScreenContent(
    private val snackbarHostState: SnackbarHostState,
    private val store: NoticeManager
) {
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        NoticeHost(
            hostState = snackbarHostState,
            noticeManager = store
        )
    }
}

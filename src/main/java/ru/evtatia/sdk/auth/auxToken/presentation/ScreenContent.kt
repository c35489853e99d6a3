/*
 * Renders a NoticeHost that shows notices from the held NoticeManager in the held snackbar host
 * state.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

internal class ScreenContent(
    private val snackbarHostState: SnackbarHostState,
    private val store: NoticeManager
) {

    @Composable
    operator fun invoke(it: SnackbarHostState) {
        // The host state passed to invoke is ignored; the one given at construction is used.
        NoticeHost(
            hostState = snackbarHostState,
            noticeManager = store
        )
    }
}

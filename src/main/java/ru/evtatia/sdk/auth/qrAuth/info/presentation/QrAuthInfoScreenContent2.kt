/*
 * Wraps the notice host as a callable that renders notices from the notice manager into the
 * snackbar host state given at construction.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

internal class QrAuthInfoScreenContent2(
    private val snackbarHostState: SnackbarHostState,
    private val noticeManager: NoticeManager
) {

    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        NoticeHost(snackbarHostState, noticeManager)
    }
}

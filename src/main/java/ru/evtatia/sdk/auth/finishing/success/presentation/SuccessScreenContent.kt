/*
 * Puts a NoticeHost on screen, bound to the given snackbar host state and notice manager, so
 * queued notices appear as snackbars.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

@Composable
fun SuccessScreenContent(
    snackbarHostState: SnackbarHostState,
    noticeManager: NoticeManager
) {
    NoticeHost(
        snackbarHostState,
        noticeManager
    )
}

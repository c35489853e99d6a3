/*
 * Renders a NoticeHost bound to the given snackbar state and NoticeManager, adding no layout of
 * its own.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeManager
import notice.NoticeHost

@Composable
internal fun FailureScreenContent(
    innerState: SnackbarHostState,
    failureViewModel: NoticeManager
) {
    NoticeHost(
        innerState,
        failureViewModel
    )
}

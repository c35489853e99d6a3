/*
 * Builds a composable lambda that ignores its own argument and hosts notices from eventFlow in the
 * captured innerPadding state.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager
import androidx.compose.material.SnackbarHostState

internal fun EmailConfirmScreenContent(
    innerPadding: SnackbarHostState,
    eventFlow: NoticeManager
): @Composable (SnackbarHostState) -> Unit = {
    NoticeHost(innerPadding, eventFlow)
}

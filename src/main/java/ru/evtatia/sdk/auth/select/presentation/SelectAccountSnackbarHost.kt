/*
 * Renders NoticeHost with the SnackbarHostState and NoticeManager captured at construction, for
 * use where a snackbar host lambda is expected.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

private class SelectAccountSnackbarHost(private val scaffoldState: SnackbarHostState, private val effects: NoticeManager) :
    @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(state: SnackbarHostState) {
        NoticeHost(scaffoldState, effects)
    }
}

package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeManager
import notice.NoticeHost

/**
 * The snackbar state and notice manager are fixed when this is built, not taken per call.
 */
internal class AuthLoadingScreenContent(
    private val state: SnackbarHostState,
    private val effects: NoticeManager,
) {

    // The host is always shown for the captured state; the passed one is not used.
    @Composable
    fun Content(hostState: SnackbarHostState) {
        NoticeHost(state, effects)
    }
}

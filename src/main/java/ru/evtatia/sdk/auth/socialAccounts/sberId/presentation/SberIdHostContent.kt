/*
 * Fills the Scaffold snackbar-host slot with NoticeHost, bound to the host state and NoticeManager
 * given at construction.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

class SberIdHostContent(
    private val snackbarHostState: SnackbarHostState,
    private val messageQueue: NoticeManager
) : @Composable (SnackbarHostState) -> Unit {

    /**
     * The state passed in by the slot is ignored, so notices reach the state the manager was built
     * on.
     */
    @Composable
    override fun invoke(@Suppress("UNUSED_PARAMETER") notUsedHostState: SnackbarHostState) {
        NoticeHost(
            snackbarHostState,
            messageQueue,
        )
    }
}

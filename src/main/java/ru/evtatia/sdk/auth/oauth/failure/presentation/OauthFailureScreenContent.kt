/*
 * Fills the scaffold's snackbar slot with a notice host bound to the stored host state and
 * manager.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

internal class OauthFailureScreenContent(
    private val scaffoldState: SnackbarHostState,
    private val viewModel: NoticeManager
) : @Composable (SnackbarHostState) -> Unit {

    /**
     * The state the scaffold passes in is ignored, because the manager was created with the stored
     * one.
     */
    @Composable
    override fun invoke(ignoredScaffoldState: SnackbarHostState) {
        NoticeHost(hostState = scaffoldState, noticeManager = viewModel)
    }
}

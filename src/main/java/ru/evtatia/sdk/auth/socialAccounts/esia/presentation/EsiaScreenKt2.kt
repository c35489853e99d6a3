/*
 * Renders the ESIA authorization screen as a scaffold with a top bar, a snackbar host and body
 * content chosen from the given state. A full-screen waiting view is also defined here, with one
 * action that cancels. Notices arriving on the flow are shown through a notice manager. That
 * manager is bound to the same snackbar host state that the scaffold's host displays.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.DrawableIds
import authui.ResourceIds
import effects.CollectEffect as FlowEffect
import kotlinx.coroutines.flow.Flow
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeManager
import stateviews.StateView
import theme.AppTheme

/**
 * Composable renderer for the screen in its waiting state.
 */
@Composable
private fun WaitingState(onCancel: () -> Unit) {
    // Fills the whole screen with an image, title and subtitle from resources, and labels its
    // single button from a resource; the button calls onCancel.
    StateView(
        Modifier.fillMaxSize(),
        painterResource(DrawableIds.esia_waiting_image),
        stringResource(ResourceIds.esia_waiting_title),
        stringResource(ResourceIds.esia_waiting_subtitle),
        stringResource(ResourceIds.esia_waiting_action),
        onClick = onCancel
    )
}

/**
 * Composable for the ESIA screen layout.
 */
@Composable
fun EsiaScreen(
    state: EsiaState,
    notices: Flow<Notice>,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Remembered so the snackbar queue survives recomposition; this one instance feeds both the
    // notice manager and the scaffold's NoticeHost, so collected notices appear in this scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    // Collects the notices flow and shows each notice through the manager.
    FlowEffect(notices) { notice -> notice.show(noticeManager) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { EsiaTopBar(onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeManager) },
        backgroundColor = AppTheme.colors.background.default,
        content = { EsiaScreenScaffold(state, onRetry) }
    )

}

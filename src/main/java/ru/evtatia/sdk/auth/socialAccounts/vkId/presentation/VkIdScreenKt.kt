/*
 * Builds the VK ID screen as a full-size Scaffold with a top bar and a snackbar host fed from a
 * notice channel. The body is built from the screen state, and the Scaffold's padding is passed to
 * it. A centered progress indicator composable sits alongside it.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import effects.CollectNotices
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeManager
import theme.AppTheme

/**
 * Notices from the channel are shown as snackbars in this screen's own Scaffold. The top bar's back
 * action goes to onBack.
 */
@Composable
fun VkIdScreen(
    state: VkIdScreenState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
) {
    // The host state is remembered so one instance survives recomposition. The notice manager and
    // NoticeHost both get this same instance, which ties shown notices to the visible snackbar
    // host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeController = rememberNoticeManager(snackbarHostState)
    // Each notice taken from the channel is handed to the controller, which shows it through the
    // shared host.
    CollectNotices(notices) { notice -> noticeController.show(notice) }

    // The padding the Scaffold computes for its top bar is forwarded unchanged to the content
    // built from state.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { VkIdTopBar(onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeController) },
        backgroundColor = AppTheme.colors.background.main,
    ) { padding ->
        VkIdPaddedContent(state).invoke(padding)
    }
}

@Composable
fun ProgressState() {
    // It fills the available space and centers the spinner in it. The test tag is a fixed string
    // that UI tests use to find this indicator.
    Box(
        modifier = Modifier
            .testTag("VkIdScreenTestTags.progress")
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = AppTheme.colors.theme.tint)
    }
}

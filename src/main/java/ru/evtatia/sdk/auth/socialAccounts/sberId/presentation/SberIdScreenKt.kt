/*
 * Builds the SberId screen around one remembered SnackbarHostState. That state feeds both the
 * notice manager and the snackbar host slot. Notices arriving on the channel are shown through
 * that manager, and SberIdPaddedContent picks the body from state. WaitingState is the stub shown
 * while waiting, with a single action button.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import effects.collectEffects
import kotlinx.coroutines.channels.ReceiveChannel
import notice.NoticeMessage
import notice.rememberNoticeManager
import resources.R
import theme.AppTheme
import uikit.StubView

@Composable
internal fun SberIdScreen(
    state: SberIdState,
    notices: ReceiveChannel<NoticeMessage>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // Remembered so that recomposition keeps the same host state, which the manager and
    // SberIdHostContent share.
    val snackbarHostState = remember { SnackbarHostState() }
    val messageQueue = rememberNoticeManager(snackbarHostState)
    notices.collectEffects { it.show(messageQueue) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = SberIdTopBar(onBack),
        snackbarHost = SberIdHostContent(snackbarHostState, messageQueue),
        backgroundColor = AppTheme.colors.pageBg,
    ) { innerPadding ->
        SberIdPaddedContent(state, onRetry).invoke(innerPadding)
    }
}

@Composable
fun WaitingState(onBack: () -> Unit) {
    // The callback given here becomes the stub's action; SberIdPaddedContent passes onRetry to it.
    StubView(
        Modifier.fillMaxSize(),
        painterResource(R.drawable.waiting_image),
        stringResource(R.string.waiting_title),
        stringResource(R.string.waiting_subtitle),
        stringResource(R.string.waiting_action),
        onBack = onBack
    )
}

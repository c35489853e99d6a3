/*
 * Wraps the accept-terms content in a Scaffold with a back arrow in the top bar and a snackbar
 * slot for notices. Notices come in on a ReceiveChannel. CollectNotices is given a handler that
 * shows each notice through a notice manager built on a remembered SnackbarHostState, and
 * NoticeHost renders them. The remote config, button state and callbacks are passed down to
 * AcceptTermsContent.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import effects.CollectNotices
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import ru.evtatia.sdk.auth.Config
import notice.NoticeHost
import notice.rememberNoticeManager
import theme.AppTheme

@Composable
internal fun AcceptTermsScreen(
    state: ButtonState,
    notices: ReceiveChannel<Notice>,
    config: Config,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    // remoteConfig may be null, and AcceptTermsContent then shows empty texts.
    val remoteConfig = config.remoteConfig

    // The same remembered SnackbarHostState instance is passed both to the notice manager and to
    // NoticeHost.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHostState = rememberNoticeManager(snackbarHostState)
    // Remembered per noticeHostState, so CollectNotices receives the same handler across
    // recompositions.
    val onNotice: suspend (Notice) -> Unit = remember(noticeHostState) {
        { notice -> noticeHostState.show(notice) }
    }
    CollectNotices(notices, onNotice)

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeHostState) },
        backgroundColor = AppTheme.colors.background.main,
        content = { padding ->
            AcceptTermsContent(
                padding = padding,
                remoteConfig = remoteConfig,
                state = state,
                onActionClick = onActionClick,
                config = config,
            )
        },
    )
}

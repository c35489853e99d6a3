/*
 * Draws the failure screen as a scaffold with a back-navigating top bar, a snackbar host for
 * notices and an error placeholder whose action retries the scan. Notices arriving on the channel
 * are shown through a notice manager tied to the remembered snackbar host state. The placeholder's
 * title and subtitle are chosen by failure type: null, rules violation, or any other failure.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import effects.ChannelEffect as ObserveEvents
import placeholder.ErrorPlaceholder
import topbar.compose.TopBar
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeManager
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import theme.AppTheme

@Composable
internal fun QrAuthFailureScreen(
    state: Content,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onRetryScan: () -> Unit
) {
    // Remembered so that the snackbar state, and the notice manager built on it, persist across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)

    ObserveEvents(notices) { value ->
        value.show(noticeManager)
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { TopBar(onNavigationClick = onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeManager) },
        backgroundColor = AppTheme.colors.background.default,
    ) { padding ->
        Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
            Box(modifier = Modifier.fillMaxWidth()) {
                ErrorPlaceholder(
                    modifier = Modifier.fillMaxWidth(),
                    title = mapFailureTitle(state.failure),
                    action = stringResource(R.string.qr_auth_failure_retry_scan),
                    subtitle = mapFailureSubtitle(state.failure),
                    painter = painterResource(R.drawable.qr_auth_failure),
                    onActionClick = onRetryScan
                )
            }
        }
    }
}

/**
 * No failure gives the default title, and a rules violation gets its own title. Every other
 * failure gets the generic error title.
 */
@Composable
private fun mapFailureTitle(failure: Failure?): String {
    return when (failure) {
        null -> stringResource(R.string.qr_auth_failure_title_default)
        is RulesViolationFailure -> stringResource(R.string.qr_auth_failure_title_rules_violation)
        else -> stringResource(R.string.qr_auth_failure_title_error)
    }
}

@Composable
private fun mapFailureSubtitle(failure: Failure?): String {
    // A rules violation reuses the default subtitle, so only failures that are neither null nor a
    // rules violation get the error subtitle.
    return when (failure) {
        null -> stringResource(R.string.qr_auth_failure_subtitle_default)
        is RulesViolationFailure -> stringResource(R.string.qr_auth_failure_subtitle_default)
        else -> stringResource(R.string.qr_auth_failure_subtitle_error)
    }
}

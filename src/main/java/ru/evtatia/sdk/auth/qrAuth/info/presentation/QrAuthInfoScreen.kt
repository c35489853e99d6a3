/*
 * Draws the QR sign-in request from a QrAuthInfoViewState: the application's title and scopes with
 * an approve button, a spinner, or one of two error texts with Close or Retry. Notices from
 * messages are shown as snackbars through a notice manager tied to one remembered
 * SnackbarHostState. The top bar gets only the cancel callback. QrAuthInfoScaffoldContent builds
 * the body from the state, the config (a default QrAuthConfig when null) and the retry, confirm
 * and close callbacks.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import effects.CollectNotices
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.rememberNoticeManager
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import theme.AppTheme

/** What the request screen shows. */
internal sealed interface QrAuthInfoViewState

/**
 * A single object, since it has no data to show.
 */
internal data object LoadingState : QrAuthInfoViewState

/**
 * The request as read, whose title and scope titles InfoContent lists.
 */
internal data class ContentState(val info: ApplicationInfo) : QrAuthInfoViewState

/**
 * message is already display text; ErrorInfoContent pairs it with Close only.
 */
internal data class ErrorInfoState(val message: String) : QrAuthInfoViewState

/**
 * message is already display text; ErrorAcceptContent pairs it with Retry.
 */
internal data class ErrorAcceptState(val message: String) : QrAuthInfoViewState

/**
 * The QR sign-in request: the top bar's icon turns it down, the content approves it, closes the
 * screen or retries, as its state allows.
 */
@Composable
internal fun QrAuthInfoScreen(
    state: QrAuthInfoViewState,
    messages: ReceiveChannel<Notice>,
    qrAuthConfig: QrAuthConfig?,
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so the notice manager and the
    // snackbar host use the same one.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)

    // Each notice read from messages is handed to a ResultHandler built on that shared manager.
    CollectNotices(messages) { ResultHandler(noticeManager).emit(it) }

    // systemBarsPadding keeps everything clear of the system bars. Cancelling from the top bar
    // uses its own callback, apart from the Close of the error content.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { QrAuthInfoScreenContent(onCancelClick).invoke(currentComposer, 0) },
        snackbarHost = { QrAuthInfoScreenContent2(snackbarHostState, noticeManager)(it) },
        backgroundColor = AppTheme.colors.background.default,
    ) { padding ->
        QrAuthInfoScaffoldContent(state, qrAuthConfig ?: QrAuthConfig(), onRetryClick, onConfirmClick, onCloseClick)(padding)
    }
}

/**
 * Fills the space it gets and centers a spinner in the primary color.
 */
@Composable
internal fun ProgressContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppTheme.colors.primary)
    }
}

/** The application that asks to sign in and what it will get; the button approves. */
@Composable
internal fun ColumnScope.InfoContent(
    state: ContentState,
    onConfirmClick: () -> Unit,
) {
    // weight(1f) gives the text all height left in the caller's column, which pushes the button to
    // the bottom.
    Column(modifier = Modifier.weight(1f).padding(AppTheme.dimens.spaceM)) {
        // For example, scopes with titles [A, B] and [C] give the subtitle and then three lines: —
        // A, — B, — C. Scopes with no titles add nothing.
        Text(text = stringResource(R.string.qr_auth_info_title), style = AppTheme.typography.title)
        // Every scope title goes on its own dashed line after the subtitle.
        Text(
            modifier = Modifier.padding(top = AppTheme.dimens.spaceS),
            text = stringResource(R.string.qr_auth_info_subtitle, state.info.title) +
                state.info.scopes.flatMap { it.titles }.joinToString(separator = "") { "\n— $it" },
            style = AppTheme.typography.body,
        )
    }
    // Outside the weighted column, so it keeps its own height; the ColumnScope receiver lets the
    // caller's Column stack both.
    PrimaryButton(
        text = stringResource(R.string.qr_auth_info_confirm),
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.spaceM),
        onClick = onConfirmClick,
    )
}

/**
 * For a request that could not be read: the message takes the free space, and Close is the only
 * way on.
 */
@Composable
internal fun ColumnScope.ErrorInfoContent(state: ErrorInfoState, onCloseClick: () -> Unit) {
    ErrorText(state.message)
    PrimaryButton(
        text = stringResource(R.string.qr_auth_info_close),
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.spaceM),
        onClick = onCloseClick,
    )
}

/**
 * Same layout as the read error, but its button retries the approval instead of closing.
 */
@Composable
internal fun ColumnScope.ErrorAcceptContent(state: ErrorAcceptState, onRetryClick: () -> Unit) {
    ErrorText(state.message)
    PrimaryButton(
        text = stringResource(R.string.auth_retry),
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.spaceM),
        onClick = onRetryClick,
    )
}

/**
 * Takes the free height of the caller's column and centers the message there, so the button that
 * follows stays at the bottom.
 */
@Composable
private fun ColumnScope.ErrorText(message: String) {
    Box(modifier = Modifier.weight(1f).fillMaxWidth().padding(AppTheme.dimens.spaceM), contentAlignment = Alignment.Center) {
        Text(text = message, style = AppTheme.typography.body)
    }
}

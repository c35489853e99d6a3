/*
 * Renders a screen where the user accepts or rejects an application's access, picking a layout
 * from the ScreenState it is given. AuthFinishingSuccessScreen owns the snackbar state, passes
 * notices from the channel to it, and chooses the content layout, the error layout or a progress
 * spinner inside the Scaffold body. The content layout lists the application's scope titles above
 * the accept and reject buttons. The error layout matches the error subtype to its reload
 * callback. Every user action goes back to the caller through the lambdas, and nothing here
 * changes the state itself.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import kotlinx.coroutines.channels.ReceiveChannel
import effects.ChannelEffect
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeState
import ru.evtatia.sdk.auth.R
import stub.ErrorStateView
import theme.AppTheme

/**
 * Used for any state that is neither ContentState nor ErrorState. BoxScope is needed so align can
 * center the spinner in the parent Box.
 */
@Composable
internal fun BoxScope.ProgressState() {
    CircularProgressIndicator(
        modifier = Modifier
            .padding(horizontal = AppTheme.sizes.progressHorizontalPadding)
            .size(AppTheme.sizes.progressSize)
            .align(Alignment.Center),
        color = AppTheme.colors.theme.tints.primary,
        strokeWidth = AppTheme.sizes.progressStrokeWidth
    )
}

@Composable
internal fun ContentState(
    content: ContentState,
    onReject: () -> Unit,
    onContinue: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) lets the text column take all height the buttons do not use, so both buttons
        // stay at the bottom of the screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.auth_finishing_success_title),
                modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing),
                style = AppTheme.typography.title
            )

            // Titles from all scopes are merged into one flat list. With no scopes the list is
            // empty and only the formatted header is shown.
            val scopeTitles = content.applicationInfo.scopes.flatMap { it.titles }
            // The header is formatted with the application title. Titles ["A", "B"] add "— A\n—
            // B\n", so the last line also ends with a newline.
            Text(
                // Each scope title goes on its own dash-prefixed line
                text = stringResource(R.string.auth_finishing_success_scopes, content.applicationInfo.title) +
                    scopeTitles.joinToString(separator = "") { "— $it\n" },
                modifier = Modifier.padding(
                    start = AppTheme.dimens.spacing,
                    top = AppTheme.dimens.spacing,
                    end = AppTheme.dimens.spacing
                ),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.text.secondary
                )
            )
        }

        PrimaryButton(
            text = stringResource(R.string.auth_finishing_success_bindClient),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.spacing,
                    end = AppTheme.dimens.spacing,
                    bottom = AppTheme.dimens.spacing
                ),
            onClick = onContinue
        )

        FlatButton(
            text = stringResource(R.string.auth_finishing_success_doNotAccept),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.spacing,
                    end = AppTheme.dimens.spacing,
                    bottom = AppTheme.dimens.spacing
                ),
            onClick = onReject
        )
    }
}

@Composable
internal fun ErrorState(
    error: ErrorState,
    onReloadAccount: () -> Unit,
    onReloadAcquire: () -> Unit
) {
    // The when has no else branch, so ErrorAccount and ErrorAcquire must cover every ErrorState
    // for this expression to compile.
    val reload = when (error) {
        is ErrorAccount -> onReloadAccount
        is ErrorAcquire -> onReloadAcquire
    }

    // The error's own message is shown as the bottom text, and the button runs whichever reload
    // callback was chosen above.
    ErrorStateView(
        modifier = Modifier.fillMaxSize(),
        icon = painterResource(R.drawable.auth_error_image),
        bottomText = error.message,
        buttonText = stringResource(R.string.auth_button_reload),
        onButtonClick = reload
    )
}

@Composable
public fun AuthFinishingSuccessScreen(
    state: ScreenState,
    notices: ReceiveChannel<Notice>,
    onReject: () -> Unit,
    onAccess: () -> Unit,
    onReloadAccount: () -> Unit,
    onReloadAcquire: () -> Unit,
    onBack: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions. Without it, queued or visible
    // notices would be lost on each recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)

    // noticeState and NoticeHost share snackbarHostState, so notices shown through noticeState
    // appear in the Scaffold's snackbar host.
    ChannelEffect(notices) { notice -> noticeState.show(notice) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AuthFinishingSuccessContent(state, onBack).invoke(currentComposer, 0) },
        snackbarHost = { NoticeHost(hostState = snackbarHostState, noticeManager = noticeState) },
        backgroundColor = AppTheme.colors.background.primary,
        content = { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // ContentState and ErrorState are checked first. All other ScreenState values fall
                // through to the spinner.
                when (state) {
                    is ContentState -> ContentState(
                        content = state,
                        onReject = onReject,
                        onContinue = onAccess
                    )
                    is ErrorState -> ErrorState(
                        error = state,
                        onReloadAccount = onReloadAccount,
                        onReloadAcquire = onReloadAcquire
                    )
                    else -> ProgressState()
                }
            }
        }
    )
}

/*
 * Shows the failure screen that ends authorization: a generic error title, the failure text from
 * the state, an optional help button and a retry button. AuthFinishingFailureScreen wraps this in
 * a Scaffold with a top bar built from onBack and a snackbar host. It forwards the state and the
 * click callbacks to PaddedFailureContent. Notices that arrive on the channel are handed to a
 * notice manager built over the same SnackbarHostState that the Scaffold shows.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import button.FlatButton
import button.PrimaryButton
import effects.ChannelEffect
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import resources.R
import notice.rememberNoticeManager
import theme.AppTheme

@Composable
internal fun ContentState(
    content: Content,
    onSupportClick: () -> Unit,
    onRetry: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight 1f makes the text column take all the height left over, which pushes both buttons
        // to the bottom of the screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.spacing),
                text = stringResource(id = R.string.bff_error_generic),
                style = AppTheme.typography.title
            )
            // The failure message has no bottom padding, so the gap before the buttons comes only
            // from the weighted column.
            Text(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.spacing,
                        top = AppTheme.dimens.spacing,
                        end = AppTheme.dimens.spacing
                    ),
                text = content.failure,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textTertiary
                )
            )
        }
        // The help button is added only when the state asks for it; when it is absent, the retry
        // button alone fills the bottom.
        if (content.showSupportButton) {
            FlatButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimens.spacing,
                        top = AppTheme.dimens.spacing,
                        end = AppTheme.dimens.spacing
                    ),
                text = stringResource(id = R.string.bff_help),
                onClick = onSupportClick
            )
        }
        // Retry has padding on all sides, so it also provides the bottom margin beneath the
        // optional help button.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.spacing),
            text = stringResource(id = R.string.bff_retry),
            onClick = onRetry
        )
    }
}

@Composable
fun AuthFinishingFailureScreen(
    state: FailureState,
    notices: ReceiveChannel<Notice>,
    onSupportClick: () -> Unit,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    // Remembering the state keeps a single SnackbarHostState across recompositions, so the
    // Scaffold's SnackbarHost and the notice manager always refer to the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHostState = rememberNoticeManager(snackbarHostState)
    // Each notice taken from the channel is passed to show on the manager, which displays it
    // through the snackbar host above.
    ChannelEffect(notices) { notice -> noticeHostState.show(notice) }
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = { AuthFinishingFailureContent(onBack).invoke(currentComposer, 0) },
        backgroundColor = AppTheme.colors.background.main,
    ) { paddingValues ->
        PaddedFailureContent(paddingValues, state, onSupportClick, onActionClick)
    }
}

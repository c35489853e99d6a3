/*
 * Renders the screen that asks the user to let an application have an auxiliary token, or to
 * refuse. AuxTokenIssueScreen sends every notice taken from the notices channel to a
 * snackbar-backed handler. It picks the body from the ViewState it gets: Content shows the
 * account, the application, its scopes and the access and deny buttons; ErrorState shows a retry
 * placeholder; Loading shows a spinner. Every user action leaves through the callbacks, and the
 * only state the screen keeps is the remembered snackbar host.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.R
import button.FlatButton
import button.PrimaryButton
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import coil.compose.AsyncImage
import effects.CollectNotices
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import notice.NoticeHost
import notice.rememberNoticeManager as rememberNoticeHandler
import theme.AppTheme
import placeholder.ErrorPlaceholder

@Composable
internal fun AuxTokenIssueScreen(
    state: ViewState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onAccess: () -> Unit,
    onDeny: () -> Unit,
    onRetry: () -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so the handler and NoticeHost
    // share the same host; a fresh host on each recomposition would lose the notice on display.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHandler = rememberNoticeHandler(snackbarHostState)

    // Each notice received from the channel is passed to the handler, which shows it through the
    // shared snackbar host.
    CollectNotices(notices) { noticeHandler.show(it) }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { AuxTokenIssueContent(onBack).invoke(currentComposer, 0) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeHandler) },
        backgroundColor = AppTheme.colors.background.default,
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Content and ErrorState are matched by type, but Loading is matched by equality, so
            // Loading is a single value rather than a class.
            when (state) {
                is Content -> ContentState(
                    state = state,
                    onAccess = onAccess,
                    onDeny = onDeny,
                )

                is ErrorState -> ErrorState(
                    state = state,
                    onRetry = onRetry
                )

                Loading -> ProgressState()
            }
        }
    }
}

@Composable
internal fun ErrorState(
    state: ErrorState,
    onRetry: () -> Unit
) {
    // The failure is the title, the retry label is the action, and the action calls onRetry.
    ErrorPlaceholder(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.spaceM)
            .fillMaxSize(),
        title = state.failure,
        subtitle = "",
        action = stringResource(R.string.auth_retry),
        painter = painterResource(R.drawable.ic_error),
        onActionClick = onRetry
    )
}

@Composable
internal fun ColumnScope.ContentState(
    state: Content,
    onAccess: () -> Unit,
    onDeny: () -> Unit,
) {
    // weight(1f) lets the texts fill the height the parent Column has left, which pushes the two
    // buttons to the bottom of the screen.
    Column(
        modifier = Modifier
            .weight(1f),
    ) {
        TitleText()

        UserAccountInfo(account = state.account)

        SubtitleText(applicationInfo = state.applicationInfo)
    }

    // While isIssuingToken is true, this button shows progress and the deny button below is
    // disabled, so the user cannot refuse while a token is being issued.
    PrimaryButton(
        text = stringResource(R.string.auth_aux_token_access),
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.spaceM,
                end = AppTheme.dimens.spaceM,
                bottom = AppTheme.dimens.spaceM
            )
            .fillMaxWidth(),
        progress = state.isIssuingToken,
        onClick = onAccess
    )

    FlatButton(
        text = stringResource(R.string.auth_aux_token_deny),
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.spaceM,
                end = AppTheme.dimens.spaceM,
                bottom = AppTheme.dimens.spaceM
            )
            .fillMaxWidth(),
        enabled = !state.isIssuingToken,
        onClick = onDeny
    )
}

@Composable
internal fun ProgressState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier,
            color = AppTheme.colors.theme.primary
        )
    }
}

@Composable
internal fun TitleText() {
    Text(
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.spaceM,
                top = AppTheme.dimens.spaceM,
                end = AppTheme.dimens.spaceM
            ),
        text = stringResource(R.string.auth_aux_token_title),
        style = AppTheme.typography.title,
    )
}

@Composable
internal fun UserAccountInfo(account: UserAccount) {
    Row(
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.spaceM,
                top = AppTheme.dimens.spaceXL,
                end = AppTheme.dimens.spaceM
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same empty-avatar drawable appears while the image loads and when the URL fails;
        // Crop fills the circle clip without stretching the image.
        AsyncImage(
            account.avatar.url,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(AppTheme.dimens.avatarSize),
            placeholder = painterResource(R.drawable.ic_empty_avatar),
            error = painterResource(R.drawable.ic_empty_avatar),
            contentScale = ContentScale.Crop,
        )

        // A null display title becomes empty text, so the row still lays out with the avatar
        // alone.
        val userName = account.displayName.title ?: ""

        Text(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.spaceM,
                    end = AppTheme.dimens.spaceM
                ),
            text = userName,
            style = AppTheme.typography.body
        )
    }
}

@Composable
internal fun SubtitleText(applicationInfo: ApplicationInfo) {
    // The text is the subtitle string formatted with the application title, followed by the titles
    // of all scopes flattened in order; scopes with titles [a, b] and [c] add "— a\n— b\n— c\n".
    Text(
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.spaceM,
                top = AppTheme.dimens.spaceS,
                end = AppTheme.dimens.spaceM
            ),
        text = stringResource(R.string.auth_aux_token_subtitle, applicationInfo.title) +
                applicationInfo.scopes.flatMap { it.titles }
                    // every scope title goes on its own dashed line
                    .joinToString(separator = "") { "— $it\n" },
        style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
    )
}

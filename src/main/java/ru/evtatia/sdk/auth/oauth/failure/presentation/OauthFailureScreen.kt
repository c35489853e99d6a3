/*
 * Lays out the failure screen in a full-size light grey scaffold. Notices from the channel are
 * shown through a notice manager bound to a remembered snackbar host state. The snackbar slot
 * hosts those notices, and the content slot renders the padded body. ContentState fills the body
 * with the failure image, title, subtitle and an action button.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.ResourceDrawables
import authui.ResourceIds
import effects.ChannelEffect
import kotlinx.coroutines.channels.ReceiveChannel
import notice.ContentBlock
import notice.rememberNoticeManager
import placeholder.ErrorPlaceholder
import theme.AppTheme
import androidx.compose.ui.Modifier

@Composable
internal fun OauthFailureScreen(
    state: OauthFailureState,
    notices: ReceiveChannel<ContentBlock>,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    // Remembered so the notice manager and the snackbar host keep the same state across
    // recompositions.
    val scaffoldState = remember { SnackbarHostState() }
    val viewModel = rememberNoticeManager(scaffoldState)

    // Each block is shown through the same manager that the snackbar slot renders.
    ChannelEffect(channel = notices, effectHandler = remember(viewModel) { ErrorResultHandler(viewModel) })

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.lightGrey,
        topBar = { OauthFailureContent(onBack).invoke(currentComposer, 0) },
        snackbarHost = OauthFailureScreenContent(scaffoldState, viewModel),
        content = PaddedScreenContent(state, onActionClick)
    )
}

@Composable
internal fun ContentState(onActionClick: () -> Unit) {
    // Padding comes before fillMaxSize, so the placeholder fills the space inside the side
    // padding.
    val modifier = Modifier
        .padding(horizontal = AppTheme.dimens.contentPadding)
        .fillMaxSize()
    val title = stringResource(id = ResourceIds.oauthFailureTitle)
    val subtitle = stringResource(id = ResourceIds.oauthFailureSubtitle)
    val action = stringResource(id = ResourceIds.oauthFailureAction)
    ErrorPlaceholder(
        modifier = modifier,
        painter = painterResource(ResourceDrawables.oauthFailureImage),
        title = title,
        subtitle = subtitle,
        action = action,
        onActionClick = onActionClick
    )
}

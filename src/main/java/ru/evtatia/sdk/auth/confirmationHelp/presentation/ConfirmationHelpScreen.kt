/*
 * Renders the confirmation help screen as a scaffold with a close button in the app bar, a
 * scrolling body and a snackbar host for notices. Notices arrive on a ReceiveChannel and are shown
 * through a notice manager tied to the same SnackbarHostState that NoticeHost reads. The body is
 * handed to CommonState, and a Content state yields a title, a description and, if enabled, a help
 * item whose click goes to onHelpClick.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxSize
import components.FeedItem
import effects.ChannelEffect
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeManager
import res.R
import theme.AppTheme

@Composable
internal fun ConfirmationHelpScreen(
    state: ConfirmationHelpState,
    notices: ReceiveChannel<Notice>,
    onHelpClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so the host state, and any snackbar it is showing, survives recomposition; the
    // notice manager and NoticeHost must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    val scrollState = rememberScrollState()
    // derivedStateOf changes only when the result flips, so the app bar recomposes once when
    // scrolling leaves the top (value 0 to 12 gives true) rather than on every scrolled pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Each notice delivered by the channel is shown through the notice manager, so it appears in
    // the host below.
    ChannelEffect(notices) {
        noticeManager.show(it)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CommonAppBar(
                title = stringResource(id = R.string.confirmation_help_title),
                subtitle = null,
                isNavigationIconVisible = true,
                navigationIcon = {
                    CommonAppBarNavigationIcon(
                        icon = R.drawable.ic_close_24,
                        onClick = onBack,
                    )
                },
                isElevated = isScrolled,
            )
        },
        snackbarHost = {
            NoticeHost(hostState = snackbarHostState, noticeManager = noticeManager)
        },
        backgroundColor = AppTheme.colors.background.primary,
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding).verticalScroll(scrollState)) {
            // Content is drawn only through this lambda, whose argument goes to ContentState as a
            // Content.
            CommonState(state = state) {
                ContentState(state = it, onHelpClick = onHelpClick)
            }
        }
    }
}

@Composable
private fun ContentState(state: Content, onHelpClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.spacing),
    ) {
        TitleText(text = state.title)
        DescriptionText(text = state.description)
    }
    // The help item sits outside the padded column above, so it gets its spacing from HelpButton's
    // own padding.
    if (state.isActionVisible) {
        HelpButton(onClick = onHelpClick)
    }
}

@Composable
private fun TitleText(text: String) {
    // The test tags are fixed strings, so UI tests can find these nodes.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("HelpScreenTestTags.titleText"),
        color = AppTheme.colors.type.primary,
        style = AppTheme.typography.title,
    )
}

@Composable
private fun DescriptionText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.spacing)
            .testTag("HelpScreenTestTags.descriptionText"),
        color = AppTheme.colors.type.secondary,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun HelpButton(onClick: () -> Unit) {
    // A clickable feed row with no divider serves as the button, and padding on all sides sets it
    // apart from the text.
    FeedItem(
        title = stringResource(id = R.string.confirmation_help_action),
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.spacing)
            .testTag("HelpScreenTestTags.supportButton"),
        isDivided = false,
        isClickable = true,
        onItemClick = onClick,
    )
}

/*
 * Draws a help screen from a ScreenState, with a back action and an optional help button.
 * ConfirmationHelpScreen creates a snackbar host state, a notice manager bound to it and a scroll
 * state once per composition, and shares them across the Scaffold's top bar, notice host and
 * scrolling body. The scroll state drives isScrollable, and its result sets the top bar's
 * elevation flag. A Content state is handed to ContentState, which lays out the title, the
 * description and, when allowed, the button.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.two_fa.R
import button.PrimaryButton
import notice.NoticeHost
import notice.rememberNoticeManager
import theme.AppTheme
import topbar.compose.TopBar

@Composable
internal fun ConfirmationHelpScreen(
    state: ScreenState,
    onHelpClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so the same host survives recomposition, because NoticeHost and the notice
    // manager must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    val scrollState = rememberScrollState()
    // derivedStateOf rereads maxValue only when it changes, so the top bar recomposes only when
    // overflow flips. A body 120 px taller than the viewport gives maxValue 120 and true, while a
    // body that fits gives 0 and false.
    val canScroll = remember { derivedStateOf { isScrollable(scrollState) } }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBar(
                onNavigationClick = onBack,
                isElevated = canScroll.value,
            )
        },
        snackbarHost = {
            NoticeHost(
                hostState = snackbarHostState,
                noticeManager = noticeManager,
            )
        },
        backgroundColor = AppTheme.colors.background.default,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(scrollState),
            ) {
                // Only a Content state puts anything into the scrolling column, and any other
                // state leaves it empty.
                when (state) {
                    is Content -> {
                        ContentState(
                            state = state,
                            onHelpClick = onHelpClick,
                        )
                    }
                }
            }
        },
    )
}

@Composable
internal fun ContentState(
    state: Content,
    onHelpClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.spaceM),
    ) {
        TitleText(state.title)
        DescriptionText(state.description)
    }
    // The button sits outside the padded column but inside the caller's scrolling Column, so it
    // gets its own spaceM padding on every side instead.
    HelpButton(state.isActionVisible, onHelpClick)
}

@Composable
private fun HelpButton(
    visible: Boolean,
    onHelpClick: () -> Unit,
) {
    // When hidden, nothing is emitted, so the column is shorter and may stop overflowing.
    if (visible) {
        PrimaryButton(
            text = stringResource(R.string.send_sms_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.spaceM)
                .testTag("HelpScreenTestTags.supportButton"),
            progress = false,
            enabled = true,
            onClick = onHelpClick,
        )
    }
}

@Composable
private fun DescriptionText(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.spaceM)
            .testTag("HelpScreenTestTags.descriptionText"),
        color = AppTheme.colors.type.secondary,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun TitleText(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("HelpScreenTestTags.titleText"),
        color = AppTheme.colors.type.primary,
        style = AppTheme.typography.title,
    )
}

/**
 * True only when the content is taller than the viewport, since maxValue is the scroll range in
 * pixels.
 */
private fun isScrollable(scrollState: ScrollState) = scrollState.maxValue > 0

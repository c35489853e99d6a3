/*
 * Renders a phone-call code confirmation screen in Compose. PhoneCallScreen wraps everything in a
 * scaffold with a back-only top bar and a snackbar host, then chooses a loading, error or content
 * body from the state it receives. Notices read from the channel are shown through a notice
 * manager bound to that same snackbar host. The content body stacks a title, code input,
 * description, optional error and optional spinner above a resend button. The screen keeps no
 * screen data of its own: code edits, reloads and back presses all go out through the callbacks.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import codeinput.ConfirmCodeInput
import effects.CollectNotices
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.rememberNoticeManager
import resources.Strings
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.utils.ResendTimerButton
import ru.evtatia.sdk.two_fa.utils.StateViews
import theme.AppTheme
import topbar.compose.TitleTopBar

@Composable
internal fun PhoneCallScreen(
    state: PhoneCallState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so the notice manager and the
    // SnackbarHost below share the same instance; a new one per recomposition would lose snackbars
    // already being shown.
    val hostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(hostState)

    // Each notice taken from the channel here is turned into a snackbar through the manager, which
    // shows it in the scaffold's host.
    CollectNotices(notices) { noticeManager.show(it) }

    // imePadding shrinks the scaffold while the keyboard is open, so the scrolling content can
    // still reach the code input and button.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { TopBar(onBack) },
        snackbarHost = { SnackbarHost(hostState = hostState) },
        backgroundColor = AppTheme.colors.base.background,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                contentAlignment = Alignment.Center,
            ) {
                // An error body runs the callback carried inside ErrorState, not onReload, so its
                // action is decided by whoever built that state.
                when (state) {
                    is LoadingState -> StateViews.Loading()
                    is ErrorState -> StateViews.Error(
                        title = state.title,
                        description = state.message,
                        actionText = state.actionText,
                        action = state.onAction
                    )

                    is PhoneCallContent -> ContentState(
                        state = state,
                        onValueChange = onValueChange,
                        onReload = onReload,
                    )
                }
            }
        }
    )
}

@Composable
internal fun TopBar(onBack: () -> Unit) {
    // The title is empty because the headline is drawn by TitleText inside the content; the bar
    // only provides back navigation.
    TitleTopBar(
        title = "",
        onNavigationClick = onBack
    )
}

@Composable
internal fun TitleText() {
    // Test tags let UI tests find this node by the given string.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneCallTestTags.titleText"),
        text = stringResource(Strings.phoneCallTitle),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title
    )
}

@Composable
internal fun DescriptionText() {
    Text(
        text = stringResource(Strings.phoneCallDescription),
        style = AppTheme.typography.body,
        color = AppTheme.colors.text.secondary,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing.m)
            .testTag("PhoneCallTestTags.descriptionText")
    )
}

@Composable
internal fun CodeErrorText(text: String?) {
    // A null error emits nothing at all, so no empty top padding is left behind.
    if (text != null) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.m)
                .testTag("PhoneCallTestTags.codeErrorText"),
            color = AppTheme.colors.text.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body
        )
    }
}

@Composable
internal fun ProgressIndicator(visible: Boolean) {
    // When not visible nothing is emitted, so the column does not reserve space for the spinner.
    if (visible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = AppTheme.spacing.s),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = AppTheme.colors.base.accent
            )
        }
    }
}

/**
 * Shows the code-entry body; the isLoading flag drives three things at once: it disables the
 * input, disables the resend button and shows the spinner.
 */
@Composable
internal fun ContentState(
    state: PhoneCallContent,
    onValueChange: (String) -> Unit,
    onReload: () -> Unit,
) {
    // SpaceBetween keeps the inner group at the top and the resend button at the bottom when there
    // is spare height; verticalScroll lets the whole body scroll when it does not fit.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.spacing.s)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Grouping these children keeps them as one block, so SpaceBetween places space only
        // between the group and the button.
        Column {
            TitleText()
            // Edits are forwarded unchanged through onValueChange, and the input is disabled
            // whenever isLoading is true.
            ConfirmCodeInput(
                value = state.code,
                length = state.codeLength,
                enabled = state.isLoading.not(),
                modifier = Modifier
                    .padding(top = AppTheme.spacing.l)
                    .testTag("PhoneCallTestTags.phoneCodeInput"),
                onValueChange = { onValueChange(it) }
            )
            DescriptionText()
            CodeErrorText(text = state.error)
            ProgressIndicator(visible = state.isLoading)
        }
        // Button labels depend on the session type
        ResendTimerButton(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.xs)
                .padding(bottom = AppTheme.spacing.xl)
                .fillMaxSize()
                .testTag("PhoneCallTestTags.getSmsButton"),
            resendButtonText = when (state.sessionType) {
                // A CALL session offers the SMS label; every other session type, including any
                // added later, falls through to the code label.
                SessionType.CALL -> Strings.phoneCallSmsButton
                else -> Strings.phoneCallCodeButton
            },
            resendTimerButtonTextRes = when (state.sessionType) {
                // The timer label follows the same split as the button label, so a CALL session
                // pairs the SMS button with the SMS timer text.
                SessionType.CALL -> Strings.phoneCallSmsTimer
                else -> Strings.phoneCallCodeTimer
            },
            availableFrom = state.timer,
            buttonEnable = state.isLoading.not(),
            onClick = onReload
        )
    }
}

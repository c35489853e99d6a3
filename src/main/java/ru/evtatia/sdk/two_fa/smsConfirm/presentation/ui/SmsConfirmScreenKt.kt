/*
 * Renders an SMS confirmation screen from a state object and callbacks, so every code edit, retry,
 * help tap and back press is handed to the caller. SmsConfirmScreen builds a Scaffold in which one
 * scroll state is shared: the body scrolls with it and the toolbar reads it to decide elevation.
 * Notices arriving on the channel go to a notice manager that shares one snackbar host state with
 * the displayed host. ContentStateView stacks the title, code input, description, optional error
 * and resend button, and locks the input and button while the progress flag is set.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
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

import notice.NoticeHost

import res.R

import ru.evtatia.sdk.two_fa.utils.ResendTimerButton

import theme.AppTheme

import topbar.compose.TopBar

@Composable
fun SmsConfirmScreen(
    state: SmsConfirmState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onValueChange: (String) -> Unit,
    onHelpClick: () -> Unit
) {
    // Remembered so it survives recomposition; the same instance must reach both the notice
    // manager and NoticeHost, or shown notices would land on a host that is not displayed.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    val scrollState = rememberScrollState()

    // derivedStateOf makes readers recompose only when the boolean flips: scrolling from 0 to 10
    // flips it to true once, while scrolling from 10 to 200 changes nothing.
    val canScroll by remember {
        derivedStateOf { scrollState.value > 0 }
    }

    // Each notice received from the channel is passed to noticeManager.show.
    CollectNotices(notices) { notice -> noticeManager.show(notice) }

    // The content builder's result is applied to the Scaffold's paddingValues, so the body is laid
    // out inside the insets the top bar takes.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SmsConfirmToolbar(
                onBack = onBack,
                canScroll = canScroll,
                state = state,
                onHelpClick = onHelpClick
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeManager)
        },
        backgroundColor = AppTheme.colors.theme.background
    ) { paddingValues ->
        SmsConfirmContent(state, scrollState, onValueChange, onReload)(paddingValues)
    }
}

@Composable
fun SmsConfirmToolbar(onBack: () -> Unit, canScroll: Boolean, state: SmsConfirmState, onHelpClick: () -> Unit) {
    // Elevation follows canScroll, so the bar is raised only once the body has scrolled away from
    // its top.
    TopBar(
        onNavigationClick = onBack,
        trailingContent = { SmsConfirmTopBarContent(state, onHelpClick)(this) },
        isElevated = canScroll
    )
}

@Composable
internal fun ContentStateView(scrollState: ScrollState, state: ContentState, onCodeChanged: (String) -> Unit, onRetry: () -> Unit) {

    // SpaceBetween pins the resend button to the bottom when the content is shorter than the
    // screen; the scroll uses the same state the toolbar reads.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            TitleText(text = stringResource(R.string.sms_confirm_title))

            // The fourth argument is the negated progress flag, so the code cannot be edited while
            // a request is running.
            ConfirmCodeInput(
                state.confirmCode,
                Modifier
                    .padding(top = AppTheme.dimens.codeInputSpacing)
                    .testTag("SmsConfirmTestTags.smsCodeInput"),
                state.codeLength,
                !state.isEnabledProgressIndicator,
                { onCodeChanged(it) },
            )

            DescriptionText(text = stringResource(R.string.sms_confirm_description, state.phone))

            CodeErrorText(text = state.failure)
        }

        // Receives a plain label, a timer label and nextAvailableFrom, and is locked by the same
        // negated progress flag as the code input.
        ResendTimerButton(
            Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.dimens.contentPadding)
                .testTag("SmsConfirmTestTags.resendSmsButton"),
            R.string.sms_confirm_resend,
            R.string.sms_confirm_resend_timer,
            state.nextAvailableFrom,
            !state.isEnabledProgressIndicator,
            onRetry,
        )
    }

    // Overlays the content while a request is in progress
    ProgressIndicator(state.isEnabledProgressIndicator)
}

@Composable
fun ProgressIndicator(visible: Boolean) {
    // When visible is false nothing is emitted, so no space is taken.
    if (visible) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = AppTheme.colors.theme.primary,
            )
        }
    }
}

@Composable
fun DescriptionText(text: String) {
    // Two lines with ellipsis keep a long phone text from pushing the layout further down.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.descriptionSpacing)
            .testTag("SmsConfirmTestTags.descriptionText"),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        text = text,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.text.secondary
    )
}

@Composable
fun TitleText(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SmsConfirmTestTags.titleText"),
        textAlign = TextAlign.Center,
        text = text,
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.title
    )
}

@Composable
fun CodeErrorText(text: String?) {
    // A null failure emits nothing at all, including the top spacing, so the layout closes up when
    // there is no error.
    text?.let { error ->
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.errorSpacing)
                .testTag("SmsConfirmTestTags.codeErrorText"),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            text = error,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.error
        )
    }
}

/*
 * Draws the phone confirmation screen from a PhoneConfirmState and passes user actions out through
 * callbacks given by the caller. PhoneConfirmScreen builds a scaffold with back and help icons and
 * a snackbar host, and feeds each incoming Notice into that snackbar. It hands the body to
 * ContentState only when the state is Content. ContentState lays out the title, code input, error
 * text, phone description, an optional forgot button and a resend button. One scroll state is
 * shared: the content column scrolls with it, and the top bar reads it to decide its elevation.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.FlatButton
import kotlinx.coroutines.channels.ReceiveChannel
import codeinput.ConfirmCodeInput
import effects.CollectNotices
import notice.Notice
import notice.rememberNoticeState
import resources.AuthStrings
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.ProgressOverlay
import ru.evtatia.sdk.auth.ui.compose.ResendCodeButton
import theme.AppTheme

/**
 * A null text emits nothing, so the error line takes no space until a failure is set; long
 * messages are cut at two lines with an ellipsis.
 */
@Composable
fun CodeErrorText(text: String?) {
    if (text != null) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.extraSmall)
                .testTag("PhoneConfirmTestTags.codeErrorText"),
            color = AppTheme.colors.type.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
fun PhoneConfirmScreen(
    state: PhoneConfirmState,
    notices: ReceiveChannel<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onValueChange: (String) -> Unit,
    onHelpClick: () -> Unit,
    onForgot: () -> Unit,
) {
    // The same remembered snackbarHostState backs both the notice state and the SnackbarHost
    // below, so notices shown through noticeState appear in this scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)
    val scrollState = rememberScrollState()
    // derivedStateOf rereads the scroll value but only notifies readers when the Boolean flips:
    // scrolling from 0 to 10 px flips it once, and scrolling on from 10 to 50 px changes nothing.
    val scrolled = remember { derivedStateOf { isScrolled(scrollState) } }
    // Each Notice received from the channel is passed to noticeState.show.
    CollectNotices(notices) { noticeState.show(it) }
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onHelpClick) {
                        Icon(Icons.Filled.Info, contentDescription = null)
                    }
                },
                elevation = if (scrolled.value) 4.dp else 0.dp,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        backgroundColor = AppTheme.colors.background.default,
    ) {
        // Any state other than Content leaves the scaffold body empty.
        if (state is Content) {
            ContentState(scrollState, state, processType, onValueChange, onReload, onForgot)
        }
    }
}

/**
 * onReload from PhoneConfirmScreen arrives here as onResend.
 */
@Composable
fun ContentState(
    scrollState: ScrollState,
    content: Content,
    processType: ProcessType,
    onValueChange: (String) -> Unit,
    onResend: () -> Unit,
    onForgot: () -> Unit,
) {
    // SpaceBetween keeps the inner group at the top and the resend button at the bottom of this
    // column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = AppTheme.spacing.medium),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            TitleText(stringResource(AuthStrings.phoneConfirmTitle))
            // The arguments are the current code, the modifier, the expected length, an enabled
            // flag that is false while a request is in progress, and the change callback.
            ConfirmCodeInput(
                content.confirmCode,
                Modifier
                    .padding(top = AppTheme.spacing.large)
                    .testTag("PhoneConfirmTestTags.smsCodeInput"),
                content.codeLength,
                !content.isProgress,
                { onValueChange(it) },
            )
            CodeErrorText(content.failure)
            val phoneNumber = content.phone
            // A null phone leaves out the description line.
            if (phoneNumber != null) {
                DescriptionText(stringResource(AuthStrings.phoneConfirmDescription, phoneNumber))
            }
            // The forgot button appears only in the CHANGE_EMAIL process.
            if (processType == ProcessType.CHANGE_EMAIL) {
                FlatButton(
                    stringResource(AuthStrings.phoneConfirmForgot),
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = AppTheme.spacing.medium,
                            top = AppTheme.spacing.medium,
                            end = AppTheme.spacing.medium,
                        )
                        .testTag("PhoneConfirmTestTags.forgotButton"),
                    onClick = onForgot,
                )
            }
        }
        // Gets both the plain and the timer label together with nextAvailableFrom, and is enabled
        // only while no request is in progress.
        ResendCodeButton(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = AppTheme.spacing.medium)
                .testTag("PhoneConfirmTestTags.resendSmsButton"),
            AuthStrings.resendCode,
            AuthStrings.resendCodeTimer,
            content.nextAvailableFrom,
            !content.isProgress,
            onResend,
        )
    }
    // Gets the same isProgress flag that disables the input and the resend button.
    ProgressOverlay(content.isProgress)
}

/**
 * Any positive scroll offset counts as scrolled: a value of 0 (top) gives false, and a value of 1
 * gives true.
 */
private fun isScrolled(state: ScrollState): Boolean {
    if (state.value > 0) return true
    return false
}

@Composable
fun DescriptionText(description: String) {
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing.small)
            .testTag("PhoneConfirmTestTags.descriptionText"),
        color = AppTheme.colors.type.secondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body,
    )
}

@Composable
fun TitleText(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneConfirmTestTags.titleText"),
        color = AppTheme.colors.type.primary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title,
    )
}

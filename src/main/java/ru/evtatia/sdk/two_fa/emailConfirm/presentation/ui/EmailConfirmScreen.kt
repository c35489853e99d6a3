/*
 * Draws the email confirmation screen in Compose from an EmailConfirmState, a channel of notices
 * and a set of callbacks. EmailConfirmScreen builds a Scaffold with a top bar and a snackbar host.
 * Its body shows a loading view for EmailConfirmProgress or ContentState for EmailConfirmContent.
 * ContentState stacks the title, description, code input, resend timer and confirm button. The
 * single isEnabledProgressIndicator flag both disables the input and resend button and puts the
 * confirm button into its progress look. User actions go straight out through the callbacks; none
 * of these functions changes the state itself.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import button.PrimaryButton

import effects.CollectNotices

import kotlinx.coroutines.channels.ReceiveChannel

import input.TextInput

import notice.Notice

import notice.rememberNoticeManager

import resources.R

import ru.evtatia.sdk.two_fa.utils.ResendTimerButton

import ru.evtatia.sdk.two_fa.utils.StateViews

import ru.evtatia.sdk.two_fa.utils.TopBarHelpItem

import theme.AppTheme

import topbar.compose.TopBar

@Composable
internal fun TitleText() {
    Text(
        text = stringResource(R.string.email_confirm_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.contentPadding)
            .testTag("EmailConfirmTestTags.titleText"),
        style = AppTheme.typography.title
    )
}

@Composable
internal fun DescriptionText(email: String) {
    // The email is passed as a format argument to the description string resource.
    Text(
        text = stringResource(R.string.email_confirm_description, email),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimens.itemSpacing,
            )
            .padding(horizontal = AppTheme.dimens.contentPadding)
            .testTag("EmailConfirmTestTags.descriptionText"),
        color = AppTheme.colors.text.secondary,
        style = AppTheme.typography.body
    )

}

@Composable
internal fun InputView(
    email: String,
    error: String?,
    isEnabled: Boolean,
    onEmailChange: (String) -> Unit,
) {
    // The remember call has no key, so the value passed in is read only on the first composition.
    // After that the field keeps its own text, and ContentState passes state.confirmCode here.
    val text = remember {
        mutableStateOf(email)
    }
    TextInput(
        value = text.value,
        modifier = Modifier
            .padding(top = AppTheme.dimens.itemSpacing)
            .padding(horizontal = AppTheme.dimens.contentPadding)
            .testTag("EmailConfirmTestTags.emailCodeInput"),
        hint = stringResource(R.string.email_confirm_code_hint),
        onChange = { input ->
            text.value = input
            onEmailChange(input)
        },
        errorText = error,
        isEnabled = isEnabled,
        singleLine = true,
    )
}

@Composable
internal fun ContentState(
    state: EmailConfirmContent,
    emailChanged: (String) -> Unit,
    resendEmailCode: () -> Unit,
    nextBtnOnClick: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition when the state changes.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            TitleText()
            DescriptionText(state.email)
            InputView(
                email = state.confirmCode,
                error = state.failure,
                isEnabled = state.isEnabledProgressIndicator.not(),
                onEmailChange = emailChanged
            )
            // Gets the same progress-based enable flag as the input, plus nextAvailableFrom to
            // time when resending is allowed.
            ResendTimerButton(
                resendTimerButtonTextRes = R.string.email_confirm_resend_timer,
                resendButtonText = R.string.email_confirm_resend,
                availableFrom = state.nextAvailableFrom,
                onClick = resendEmailCode,
                buttonEnable = state.isEnabledProgressIndicator.not(),
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.timerPadding)
            )
        }
        // Enabled and loading come from separate fields, so the button's enabled state follows
        // isConfirmEnabled even while progress is shown.
        ConfirmButton(
            isEnabled = state.isConfirmEnabled,
            isLoading = state.isEnabledProgressIndicator,
            onClick = { nextBtnOnClick() }
        )
    }
}

@Composable
fun EmailConfirmScreen(
    state: EmailConfirmState,
    notices: ReceiveChannel<Notice>,
    onCodeChanged: (String) -> Unit,
    onCodeResend: () -> Unit,
    onConfirm: () -> Unit,
    onHelp: () -> Unit,
    onBack: () -> Unit,
) {
    // One SnackbarHostState is shared by the notice manager, which writes to it, and the
    // Scaffold's SnackbarHost, which draws from it.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)

    // Every notice received from the channel is handed to the notice manager to show in the
    // snackbar host.
    CollectNotices(notices) { notice -> noticeManager.show(notice) }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        topBar = {
            TopBar(
                state = state,
                backOnClick = onBack,
                helpOnClick = onHelp
            )
        },
        backgroundColor = AppTheme.colors.background.main,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .imePadding()
                .padding(
                    bottom = AppTheme.dimens.contentPadding,
                    start = AppTheme.dimens.contentPadding,
                    end = AppTheme.dimens.contentPadding
                )
        ) {
            // Picks the body by the state's type: EmailConfirmProgress shows the shared loading
            // view, and EmailConfirmContent shows the form.
            when (state) {
                is EmailConfirmProgress -> StateViews.Loading()
                is EmailConfirmContent -> ContentState(
                    state = state,
                    emailChanged = onCodeChanged,
                    resendEmailCode = onCodeResend,
                    nextBtnOnClick = onConfirm
                )
            }
        }
    }
}

@Composable
internal fun TopBar(
    state: EmailConfirmState,
    backOnClick: () -> Unit,
    helpOnClick: () -> Unit,
) {
    // Calls the imported topbar.compose.TopBar, not itself; the named arguments onNavigationClick
    // and trailingContent match that overload.
    TopBar(
        onNavigationClick = backOnClick,
        trailingContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The weighted spacer fills the row so the help item sits at the trailing end.
                Spacer(modifier = Modifier.weight(1f))
                TopBarHelpItem(
                    enabled = state !is EmailConfirmProgress,
                    onClick = helpOnClick
                )
            }
        },
    )
}

@Composable
internal fun ConfirmButton(
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // The progress flag lets the button show loading while enabled is controlled separately.
    PrimaryButton(
        text = stringResource(R.string.email_confirm_next),
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.contentPadding)
            .testTag("EmailConfirmTestTags.nextButton"),
        progress = isLoading,
        enabled = isEnabled,
        onClick = onClick
    )
}

package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.ActionButton
import effects.ChannelEffect
import kotlinx.coroutines.channels.Channel
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeManager
import resources.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import textfield.EmailTextField
import theme.AppTheme
import topbar.compose.TopBar

/** Shown until the first state of the step arrives. */
internal object EmailConfirmLoadingState : ConfirmScreenState

/**
 * The email confirmation screen: the code sent to the email, the offers consent (not asked for the
 * account's own email), a new code and the confirm button.
 */
@Composable
internal fun EmailConfirmScreen(
    state: ConfirmScreenState,
    eventFlow: Channel<Notice>,
    accountEmail: Boolean,
    remoteConfig: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType,
    onCloseClick: () -> Unit,
    onCodeEntered: (String) -> Unit,
    onToggleChanged: (Boolean) -> Unit,
    onConfirmClick: () -> Unit,
    onResendClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSupportClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    ChannelEffect(channel = eventFlow, effectHandler = { noticeManager.show(it) })

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { TopBar(state, productType, onBackClick, onSupportClick) },
        snackbarHost = { NoticeHost(hostState = snackbarHostState, noticeManager = noticeManager) },
        backgroundColor = AppTheme.colors.background.main,
    ) { padding ->
        if (state !is Content) return@Scaffold
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = AppTheme.dimens.spacing),
            ) {
                Text(text = stringResource(R.string.email_confirm_title), style = AppTheme.typography.title)
                Text(
                    text = stringResource(R.string.email_confirm_description, state.email),
                    modifier = Modifier.padding(top = AppTheme.dimens.textSpacing),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.body,
                )
                EmailTextField(
                    value = state.confirmCode,
                    onValueChange = onCodeEntered,
                    modifier = Modifier.padding(top = AppTheme.dimens.spacing),
                    label = stringResource(R.string.email_confirm_code_hint),
                    placeholder = "",
                    isError = state.failure != null,
                    error = state.failure,
                    singleLine = true,
                )
                TextButton(onClick = onResendClick, enabled = !state.isProgress) {
                    Text(stringResource(R.string.email_confirm_resend))
                }
                if (!accountEmail) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = state.offersIsChecked, onCheckedChange = onToggleChanged, enabled = !state.isProgress)
                        Text(text = stringResource(R.string.email_confirm_offers), style = AppTheme.typography.body)
                    }
                }
            }
            ActionButton(
                text = stringResource(R.string.email_confirm_next),
                modifier = Modifier
                    .padding(AppTheme.dimens.spacing)
                    .fillMaxWidth(),
                enabled = state.isConfirmEnabled,
                loading = state.isProgress,
                onClick = onConfirmClick,
            )
        }
    }
}

/** Back, and the help action of [TopBarContent]. */
@Composable
internal fun TopBar(
    state: ConfirmScreenState,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onHelp: () -> Unit,
) {
    val actions = TopBarContent(state, productType, onHelp)
    TopBar(onNavigationClick = onBack, trailingContent = { with(actions) { EmailConfirmTopBarActionItems() } })
}

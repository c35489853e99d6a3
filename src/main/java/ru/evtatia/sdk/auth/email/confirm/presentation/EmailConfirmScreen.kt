package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import button.ActionButton
import effects.ChannelEffect
import htmltext.HtmlText
import kotlinx.coroutines.channels.Channel
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeManager
import resources.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.SberReturnUrlProvider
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
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The resend of this screen takes no address, so the redirect URI is not passed on.
            EmailConfirmScreen(
                state = state,
                isRegistration = processType == ProcessType.REGISTRATION,
                config = remoteConfig,
                processType = processType,
                productType = productType,
                onBack = onBackClick,
                onCodeChange = onCodeEntered,
                onResendClick = { onResendClick() },
                onConfirmClick = onConfirmClick,
                onHelpClick = onSupportClick,
                onToggleChanged = if (!accountEmail) onToggleChanged else null,
            )
        }
    }
}

/**
 * The content of the email confirmation screen: the code sent to the email, a new code, the offers
 * consent when [onToggleChanged] is given, the agreement of a registration and the confirm button.
 * Back ([onBack]) and help ([onHelpClick]) are the actions of the screen's top bar ([TopBar] with
 * [TopBarContent], which also reads the product type), so the content draws nothing for them or
 * for the process type.
 */
@Composable
internal fun EmailConfirmScreen(
    state: Content,
    isRegistration: Boolean,
    config: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onCodeChange: (String) -> Unit,
    onResendClick: (redirectUri: String) -> Unit,
    onConfirmClick: () -> Unit,
    onTermsClick: (() -> Unit)? = null,
    onHelpClick: () -> Unit,
    onToggleChanged: ((Boolean) -> Unit)? = null,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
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
                onValueChange = onCodeChange,
                modifier = Modifier.padding(top = AppTheme.dimens.spacing),
                label = stringResource(R.string.email_confirm_code_hint),
                placeholder = "",
                isError = state.failure != null,
                error = state.failure,
                singleLine = true,
            )
            // The redirect URI is the return address that the host app sets for the SDK (its
            // meta-data, read by SberReturnUrlProvider) on click; empty when the app sets none.
            TextButton(
                onClick = { onResendClick(SberReturnUrlProvider.get(context).orEmpty()) },
                enabled = !state.isProgress,
            ) {
                Text(stringResource(R.string.email_confirm_resend))
            }
            if (onToggleChanged != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = state.offersIsChecked, onCheckedChange = onToggleChanged, enabled = !state.isProgress)
                    Text(text = stringResource(R.string.email_confirm_offers), style = AppTheme.typography.body)
                }
            }
            // A registration whose caller handles the terms ([onTermsClick]) shows the user agreement
            // for an email account; a tap on its link opens the terms.
            if (isRegistration && onTermsClick != null) {
                config?.userWithEmailAgreementTitle?.let {
                    HtmlText(
                        modifier = Modifier.padding(top = AppTheme.dimens.spacing),
                        text = it,
                        style = AppTheme.typography.caption,
                        onClick = { onTermsClick() },
                    )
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

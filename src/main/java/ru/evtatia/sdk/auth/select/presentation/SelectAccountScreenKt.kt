/*
 * Renders the account selection screen with Jetpack Compose. SelectAccountScreen owns the snackbar
 * state and a notice manager, and forwards each notice received from the channel to that manager.
 * Inside a Scaffold with a top bar, it shows either a progress view or ContentState, depending on
 * the screen state. ContentState turns the accounts into list items and lays out a title, a
 * subtitle, the list and an agreement text. Those texts are chosen from the process type and
 * product type: for WEBBANKIR registration or enrollment they come from the remote config, falling
 * back to an empty string when it is null.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import effects.CollectNotices as NoticesEffect
import htmltext.HtmlText
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.NoticeHost
import notice.NoticeManager
import notice.rememberNoticeManager
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import theme.AppTheme as Theme

/**
 * Small vertical and medium horizontal padding are applied first, then the bottom navigation-bar
 * inset is added on top of them.
 */
@Composable
internal fun NewAccountInformer() {
    // Keeps the informer above the system navigation bar
    val modifier = Modifier
        .padding(vertical = Theme.spacing.small)
        .padding(horizontal = Theme.spacing.medium)
        .padding(
            bottom = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues()
                .calculateBottomPadding()
        )
    val icon = painterResource(R.drawable.auth_ic_new_account_informer)
    NoticeView(text = stringResource(R.string.auth_select_account_new_account_informer), modifier = modifier, icon = icon)
}

@Composable
internal fun ColumnScope.ContentState(
    processType: ProcessType,
    productType: Config.ProductType,
    accounts: List<Account>,
    remoteConfig: RemoteConfig?,
    showServices: Boolean,
    showNewAccountInformer: Boolean,
    onAddAccount: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    // Account items come first and the create item is appended last, so an account's list index
    // equals its index in accounts. For example, two accounts in REGISTRATION give [A0, A1,
    // Create], and tapping A1 reports index 1.
    val accountItems = buildList {
        // With no accounts nothing is added, so the list holds only the create item, or nothing at
        // all outside registration and enrollment.
        accounts.map { AccountItem(it, showServices) }.takeIf(List<AccountItem>::isNotEmpty)?.let(::addAll)
        if (processType == ProcessType.REGISTRATION || processType == ProcessType.ENROLLMENT) {
            add(CreateAccountItem)
        }
    }

    // weight(1f) lets this column take the height left in the parent Column, which keeps
    // AgreementText pinned below it. That is why ContentState is declared on ColumnScope.
    Column(
        modifier = Modifier.weight(1f)
    ) {
        TitleText(processType, productType, remoteConfig)
        SubtitleText(processType,productType, remoteConfig)
        AccountList(accountItems, showNewAccountInformer, onAddAccount, onItemClick)
    }
    AgreementText(processType, productType, remoteConfig)
}

@Composable
private fun AccountList(
    accounts: List<SelectItem>,
    showNewAccountInformer: Boolean,
    onAddAccount: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    LazyColumn {
        items(
            count = accounts.size,
            contentType = { index -> accounts[index].contentType },
        ) { index ->
            when (val account = accounts[index]) {
                is AccountItem -> UserAccountItem(item = account, onClick = { onItemClick(index) })
                is CreateAccountItem -> CreateAccount(onClick = { onAddAccount() })
            }
        }
        // When enabled, the informer is the final row, after every account and the create entry.
        if (showNewAccountInformer) {
            item {
                NewAccountInformer()
            }
        }
    }
}

@Composable
private fun AgreementText(
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?
) {
    // The agreement appears only for WEBBANKIR during REGISTRATION or ENROLLMENT; in every other
    // case nothing is composed.
    if (listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT)
            .contains(processType).not() || productType != Config.ProductType.WEBBANKIR
    ) {
        return
    }

    val modifier = Modifier
        .padding(horizontal = Theme.spacing.medium)
        .padding(bottom = Theme.spacing.medium)

    HtmlText(
        modifier = modifier,
        text = remoteConfig?.selectAccountEnrollmentScreenAgreementTitle ?: "",
        style = Theme.typography.caption.copy(
            color = Theme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
internal fun SelectAccountScreen(
    state: SelectAccountState,
    notices: ReceiveChannel<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
    accounts: List<Account>,
    showServices: Boolean,
    showNewAccountInformer: Boolean,
    onBack: () -> Unit,
    onCreateAccount: () -> Unit,
    onSelectAccount: (Int) -> Unit
) {
    // remember keeps the same snackbar state across recompositions, so notices queued on it are
    // not lost.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager: NoticeManager = rememberNoticeManager(snackbarHostState)

    // Every notice received from the channel is handed to the manager, which displays it through
    // the snackbar host set up below.
    NoticesEffect(notices) { notice -> noticeManager.show(notice) }
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = { SelectAccountTopBar(onBack = onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeManager) },
        backgroundColor = Theme.colors.background.main,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // Only the body switches between the two states; the top bar and the snackbar host
            // stay in place in both.
            when (state) {
                is SelectAccountState.Content -> ContentState(
                    processType = processType,
                    productType = productType,
                    accounts = accounts,
                    remoteConfig = remoteConfig,
                    showServices = showServices,
                    showNewAccountInformer = showNewAccountInformer,
                    onAddAccount = onCreateAccount,
                    onItemClick = onSelectAccount
                )
                is SelectAccountState.Progress -> ProgressState()
            }
        }
    }
}

@Composable
private fun SubtitleText(
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?
) {
    val modifier = Modifier
            .padding(horizontal = Theme.spacing.medium, vertical = Theme.spacing.small)
    // The Text is composed even when the subtitle is empty, so its vertical padding still takes up
    // space.
    val subtitle = if(listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT).contains(processType) &&
        productType == Config.ProductType.WEBBANKIR
    ) {
        remoteConfig?.selectAccountEnrollmentScreenSubtitle ?: ""
    } else {
        ""
    }

    Text(
        text = subtitle,
        modifier = modifier,
        color = Theme.colors.textSecondary,
        style = Theme.typography.body,
    )
}

@Composable
private fun TitleText(
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?
) {
    val modifier = Modifier.padding(horizontal = Theme.spacing.medium)
    // Registration or enrollment shows the remote title for WEBBANKIR and the enrollment resource
    // string for other products; any other process type uses the default title.
    val title = if(listOf(ProcessType.REGISTRATION, ProcessType.ENROLLMENT).contains(processType)) {
        if (productType == Config.ProductType.WEBBANKIR) {
            remoteConfig?.selectAccountEnrollmentScreenTitle ?: ""
        } else {
            stringResource(R.string.auth_select_account_enrollment_title)
        }
    } else {
        stringResource(R.string.auth_select_account_title)
    }

    Text(
        text = title,
        modifier = modifier,
        style = Theme.typography.headline
    )
}

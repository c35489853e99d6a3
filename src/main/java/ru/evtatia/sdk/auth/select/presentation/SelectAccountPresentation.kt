/*
 * Connects the account-selection screen to its view model and router. View model effects and
 * exceptions are both turned into notices on one shared channel. States are mapped to a screen
 * state. Taps on the screen and on the expiry dialog become view model actions built from the
 * route's fields. The expiry dialog's visibility is a saveable boolean: the effect handler
 * receives it, and the dialog's dismiss callback clears it. On first composition, the route's
 * process type is sent to the view model.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import notice.NoticeEffect
import effects.CollectEffect as CollectEffects
import effects.collectMappedState as mapAsState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.AccountListSection
import ru.evtatia.sdk.auth.select.AccountSelected
import ru.evtatia.sdk.auth.select.AccountTappedAction
import ru.evtatia.sdk.auth.select.BackRequested
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper

private fun createDialogState(): MutableState<Boolean> = mutableStateOf(false)

private fun dismissDialog(state: MutableState<Boolean>) {
    state.value = false
}

private fun onBackPressed(viewModel: SelectAccountViewModel) {
    viewModel.handleAction(BackRequested)
}

private fun onAccountSelected(viewModel: SelectAccountViewModel, account: AuthRoute.SelectAccount) {
    viewModel.handleAction(
        AccountSelected(
            account.processId,
            account.prefilledEmail,
            account.isAddedToBackStack,
            account.processType
        )
    )
}

private fun onProcessSelected(viewModel: SelectAccountViewModel, account: AuthRoute.SelectAccount, it: String) {
    viewModel.handleAction(AccountTappedAction(it, account.processId, account.expireAt?.value, account.processType))
}

/**
 * Every AccountListSection maps to Content, so this returns Content whatever the section holds.
 */
private fun validateAccountSection(it: AccountListSection): SelectAccountState = when (it) {
    is AccountListSection -> SelectAccountState.Content
}

@Composable
fun SelectAccountController(
    viewModel: SelectAccountViewModel,
    account: AuthRoute.SelectAccount,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter,
) {
    val context = LocalContext.current
    // Remembered so that the effect handler and the screen keep using the same channel across
    // recompositions.
    val notices = remember { Channel<NoticeEffect>() }
    val showDialog = rememberSaveable { createDialogState() }
    // A handler is built for each effect. It receives the notices channel, router, route and
    // dialog state, so effect handling can post notices, navigate or toggle the dialog.
    CollectEffects(viewModel.effects) { effect ->
        selectActionHandler(notices, resourceMapper, navigationActions, account, showDialog)(effect)
    }
    CollectEffects(viewModel.exceptions) { failure ->
        errorMessageHandler(notices, context)(failure)
    }
    // Starts as Content before the first state arrives. Because validateAccountSection always
    // yields Content, uiState stays Content here.
    val uiState by mapAsState(viewModel.states, SelectAccountState.Content) { validateAccountSection(it) }
    // onCreateAccount sends AccountSelected carrying the route's process id, prefilled email,
    // back-stack flag and process type. onSelectAccount turns the index into that account's uid
    // via account.accounts.
    SelectAccountScreen(
        state = uiState,
        notices = notices,
        processType = account.processType,
        productType = config.productType,
        remoteConfig = config.remoteConfig,
        accounts = account.accounts,
        showServices = config.showServices,
        showNewAccountInformer = config.showNewAccountInformer,
        onBack = navigationActions::back,
        onCreateAccount = { onAccountSelected(viewModel, account) },
        onSelectAccount = { onProcessSelected(viewModel, account, account.accounts[it].uid) }
    )
    // The positive button only sends BackRequested and leaves the flag untouched. Only dismissal
    // clears it.
    if (showDialog.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = account.processType,
            onPositiveClick = { onBackPressed(viewModel) },
            onDismissRequest = { dismissDialog(showDialog) }
        )
    }
    // The key is constant, so this runs once each time the controller enters composition, not on
    // every recomposition.
    LaunchedEffect(null) {
        ProcessTypeEffect(viewModel, account)
    }
}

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
import observe.CollectEffects
import observe.mapAsState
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
    viewModel.accept(BackRequested)
}

private fun onAccountSelected(viewModel: SelectAccountViewModel, account: AuthRoute.SelectAccount) {
    viewModel.accept(
        AccountSelected(
            account.processId,
            account.prefilledEmail,
            account.isAddedToBackStack,
            account.processType
        )
    )
}

private fun onProcessSelected(viewModel: SelectAccountViewModel, account: AuthRoute.SelectAccount, it: String) {
    // A route without an expiry passes null rather than a value.
    viewModel.accept(AccountTappedAction(it, account.processId, account.expireAt?.value, account.processType))
}

/**
 * There is only one section value, so every emission maps to the single content state.
 */
private fun validateAccountSection(it: AccountListSection): SelectAccountState = when (it) {
    AccountListSection -> SelectAccountState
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
    // Remembered so the same notice channel survives recomposition and both the screen and failure
    // handling write to it.
    val notices = remember { Channel<NoticeEffect>() }
    // Saveable, so an open expiry dialog stays open after a configuration change.
    val showDialog = rememberSaveable { createDialogState() }
    CollectEffects(viewModel.effects) { effect ->
        handleEffect(effect, notices, resourceMapper, navigationActions, account, showDialog)
    }
    CollectEffects(viewModel.exceptions) { failure ->
        handleFailure(failure, notices, context)
    }
    // Starts from the content state before the view model emits anything.
    val uiState by mapAsState(viewModel.uiState, SelectAccountState) { validateAccountSection(it) }
    SelectAccountScreen(
        uiState = uiState,
        notices = notices,
        processType = account.processType,
        productType = config.productType,
        remoteConfig = config.remoteConfig,
        accounts = account.accounts,
        showServices = config.showServices,
        showNewAccountInformer = config.showNewAccountInformer,
        onBack = navigationActions::back,
        onAddAccount = { onAccountSelected(viewModel, account) },
        onAccountSelected = { onProcessSelected(viewModel, account, it) }
    )
    // Confirming the dialog asks the view model to go back. Dismissing it only hides the dialog
    // and stays on the screen.
    if (showDialog.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = account.processType,
            onConfirm = { onBackPressed(viewModel) },
            onDismiss = { dismissDialog(showDialog) }
        )
    }
    // A constant key runs this once when the controller enters composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        ProcessTypeEffect(viewModel, account)
    }
}

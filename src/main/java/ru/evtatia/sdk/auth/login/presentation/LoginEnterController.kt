/*
 * Connects the login-entry screen to a runtime view model. Effects go to an effect handler and
 * exceptions to an exception handler, and states are mapped into a loading or form UI state for
 * the screen. Error text from both handlers and from the wait-confirmation sheet reaches the
 * screen through one shared channel. The sheet, the expiry dialog and the recovery-success dialog
 * appear from local state that handlers and dialog callbacks set and clear.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import authui.m_2
import dialog.InfoDialog
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import effects.CollectEffect
import effects.collectMappedState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.login.LoginAction
import ru.evtatia.sdk.auth.login.LoginContentState
import ru.evtatia.sdk.auth.login.LoginEffect
import ru.evtatia.sdk.auth.login.LoginEnterEvent
import ru.evtatia.sdk.auth.login.LoginInput
import ru.evtatia.sdk.auth.login.LoginProgressState
import ru.evtatia.sdk.auth.login.LoginState
import ru.evtatia.sdk.auth.login.ProcessTypeAction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.showError
import ru.evtatia.sdk.auth.utils.showFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginEnterController(
    viewModel: RuntimeViewModel<LoginState, LoginAction, LoginEffect>,
    route: AuthRoute.LoginEnter,
    resultData: ResultData,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter,
    forceRegistration: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so handlers and screen keep sharing one instance across recompositions; a default
    // channel has no buffer, so each send waits until the screen receives it.
    val errorMessages = remember { Channel<String>() }
    // The wait sheet's notices reach the screen as error messages.
    val sheetMessages = remember { Channel<Notice>() }
    // Keyed on a remembered channel, so this forwarding loop starts once and is cancelled when the
    // controller leaves composition.
    LaunchedEffect(sheetMessages) { for (notice in sheetMessages) errorMessages.send(notice.text) }
    val scope = rememberCoroutineScope()
    // A non-null value shows the sheet; handleFailure sets it and the sheet's dismiss callback
    // clears it.
    val waitConfirmation = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    // Saveable, so an open expiry dialog is restored after activity recreation.
    val showExpireDialog = rememberSaveable { mutableStateOf(false) }
    // Starts from the route, so the success dialog shows on arrival only when the route says
    // recovery succeeded.
    val showPasswordRecoverySuccess = rememberSaveable { mutableStateOf(route.passwordRecoverySuccess) }

    CollectEffect(
        viewModel.effects,
        remember(
            forceRegistration,
            errorMessages,
            context,
            config,
            resourceMapper,
            showExpireDialog,
            resultData,
            navigationActions,
            route
        ) {
            LoginEnterEffectHandler(
                navigationActions,
                route,
                config,
                forceRegistration,
                errorMessages,
                resourceMapper,
                context,
                waitConfirmation,
                showExpireDialog,
                resultData
            )
        }
    )
    CollectEffect(
        viewModel.exceptions,
        remember(errorMessages, context) { LoginEnterExceptionHandler(errorMessages, context) }
    )

    // Until the view model emits, the screen gets LoginEnterLoading; both state kinds map to a
    // form, and only progress states pass true.
    val uiState = collectMappedState<LoginState, LoginEnterUiState>(viewModel.states, LoginEnterLoading) { state ->
        when (state) {
            is LoginContentState -> LoginEnterForm(state.content, false)
            is LoginProgressState -> LoginEnterForm(state.content, true)
        }
    }.value

    // Typing sends LoginInput with the new text; submitting sends the route's processId and
    // current expireAt value.
    LoginEnterScreen(
        uiState,
        errorMessages,
        navigationActions::back,
        { viewModel.handleAction(LoginInput(it)) },
        { viewModel.handleAction(LoginEnterEvent(route.processId, route.expireAt.value)) }
    )

    waitConfirmation.value?.let { data ->
        WaitConfirmationBottomSheet(data, sheetState, sheetMessages) {
            // The data is cleared only once the hide job finishes, so the sheet leaves composition
            // after its hide animation; invokeOnCompletion also runs if that job is cancelled.
            scope.launch { sheetState.hide() }.invokeOnCompletion { waitConfirmation.value = null }
        }
    }

    if (showExpireDialog.value) {
        ExpireDialog(
            resourceMapper,
            route.processType,
            { viewModel.handleAction(ProcessTypeAction) },
            { showExpireDialog.value = false }
        )
    }

    if (showPasswordRecoverySuccess.value) {
        PasswordRecoverySuccessDialog(
            onConfirm = { viewModel.handleAction(ProcessTypeAction) },
            onDismiss = { showPasswordRecoverySuccess.value = false }
        )
    }
}

/**
 * Sorts a failure into a single outcome: a parameter message, forced registration, or the generic
 * failure display.
 */
internal suspend fun handleFailure(
    config: Config,
    forceRegistration: () -> Unit,
    errorMessages: Channel<String>,
    resourceMapper: ResourceMapper,
    context: Context,
    waitConfirmation: MutableState<WaitConfirmationBottomSheetData?>,
    failure: Failure,
) {
    if (failure is IllegalParametersFailure) {
        // Only a rejected "value" parameter is reported as a message
        if (failure.parameterNames?.firstOrNull { it == "value" } != null) {
            errorMessages.showError(context.getString(m_2.G0))
        }
    } else if (config.enableAutoEnrollment
        && failure is FeatureFailure
        && failure.error is ErrorAccountNotFound
    ) {
        // With auto-enrollment an unknown account goes straight to registration
        forceRegistration()
    } else {
        // If showFailure invokes the callback, its argument becomes sheet data and the controller
        // opens the wait sheet.
        errorMessages.showFailure(failure, resourceMapper) {
            waitConfirmation.value = WaitConfirmationBottomSheetData(it)
        }
    }
}

@Composable
fun PasswordRecoverySuccessDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    InfoDialog(
        title = stringResource(m_2.L1),
        content = stringResource(m_2.K1),
        positiveButtonText = stringResource(m_2.J1),
        onPositiveClick = onConfirm,
        onDismissRequest = onDismiss
    )
}

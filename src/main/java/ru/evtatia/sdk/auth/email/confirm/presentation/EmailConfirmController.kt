/*
 * Hosts the email confirmation screen. It maps the view model's states to a ConfirmScreenState and
 * turns user gestures into EmailConfirmAction calls. View model effects go to
 * EmailConfirmEffectHandler, and exceptions go to ShowErrorMessageEffect. The handler shares two
 * pieces of local state with this composable: a non-null sheetData shows the wait-confirmation
 * bottom sheet, and a true isBottomSheetVisible shows the expiry dialog. One Channel of Notice
 * carries messages from the handlers to the screen and the sheet.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import effects.CollectEffect
import effects.collectMappedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.confirm.CloseClicked
import ru.evtatia.sdk.auth.email.confirm.ChangeEmailClicked
import ru.evtatia.sdk.auth.email.confirm.CodeEntered
import ru.evtatia.sdk.auth.email.confirm.ConfirmClicked
import ru.evtatia.sdk.auth.email.confirm.DisabledState
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.confirm.EnabledState
import ru.evtatia.sdk.auth.email.confirm.ProgressState
import ru.evtatia.sdk.auth.email.confirm.ResendClicked
import ru.evtatia.sdk.auth.email.confirm.RetryClicked
import ru.evtatia.sdk.auth.email.confirm.SupportClicked
import ru.evtatia.sdk.auth.email.confirm.ToggleOffers
import ru.evtatia.sdk.auth.email.enter.presentation.ShowErrorMessageEffect
import ru.evtatia.sdk.auth.router.AuthRoute.EmailConfirm
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.march.RuntimeViewModel
import ui.sheet.hideSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailConfirmController(
    viewModel: RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEvent>,
    route: EmailConfirm,
    resultData: ResultData,
    config: RemoteConfig?,
    resourceMapper: ResourceMapper,
    productType: Config.ProductType,
    navigationActions: AuthRouter,
    showHelp: () -> Unit
) {
    val context = LocalContext.current
    // A default Channel has no buffer, so each send suspends until the screen or the sheet
    // receives it. remember keeps one channel across recompositions, so senders and receivers
    // share it.
    val eventFlow = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // Uses plain remember, not rememberSaveable, so the sheet data is lost when the activity is
    // recreated. The effect handler writes it.
    val sheetData: MutableState<WaitConfirmationBottomSheetData?> = remember { mutableStateOf(null) }
    val modalSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Despite its name, this flag gates ExpireDialog below. rememberSaveable keeps it across
    // configuration changes, and the effect handler receives it as progressState so it can set it.
    val isBottomSheetVisible = rememberSaveable { createLoadingState() }

    // The keys rebuild the handler whenever a captured dependency changes. sheetData is not a key,
    // since its remembered instance never changes.
    val effectHandler = remember(
        eventFlow, resourceMapper, isBottomSheetVisible, resultData, navigationActions, route, showHelp
    ) {
        EmailConfirmEffectHandler(
            effects = eventFlow,
            failureHandler = resourceMapper,
            resultData = resultData,
            router = navigationActions,
            confirm = route,
            closeAction = showHelp,
            waitConfirmState = sheetData,
            progressState = isBottomSheetVisible
        )
    }
    CollectEffect(viewModel.effects, effectHandler::handle)
    val errorMessageSender = remember(eventFlow, context) {
        ShowErrorMessageEffect(eventFlow, context)
    }
    // Exceptions from the view model become error notices sent into the same channel.
    CollectEffect(viewModel.exceptions, errorMessageSender::invoke)

    // Until the first state arrives, the screen renders EmailConfirmLoadingState; each later state
    // goes through toViewState.
    val state = collectMappedState<EmailConfirmState, ConfirmScreenState>(viewModel.states, EmailConfirmLoadingState) { code ->
        code.toViewState(resourceMapper, route)
    }.value

    // Each callback is remembered against the values it captures, so the lambdas stay stable
    // across recompositions. onResendClick reads route.expireAt.value when clicked, not when
    // composed.
    EmailConfirmScreen(
        state = state,
        eventFlow = eventFlow,
        accountEmail = route.isCurrentUserAccountEmail,
        remoteConfig = config,
        processType = route.processType,
        productType = productType,
        onCloseClick = remember(viewModel) { { viewModel.handleAction(CloseClicked) } },
        onCodeEntered = remember(viewModel, route) {
            { code: String -> viewModel.handleAction(CodeEntered(code, route.secretLength)) }
        },
        onToggleChanged = remember(viewModel) { { checked: Boolean -> viewModel.handleAction(ToggleOffers(checked)) } },
        onConfirmClick = remember(viewModel, route) {
            { viewModel.handleAction(ConfirmClicked(route.processType, route.processId)) }
        },
        onResendClick = remember(viewModel, route) {
            { viewModel.handleAction(ResendClicked(route.processType, route.processId, route.expireAt.value)) }
        },
        onRetryClick = remember(viewModel) { { viewModel.handleAction(RetryClicked) } },
        onSupportClick = remember(viewModel, route) {
            { viewModel.handleAction(SupportClicked(route.processType, route.processId)) }
        },
        onBackClick = remember(navigationActions) { navigationActions::back }
    )
    // Dismissing the dialog only resets the flag, while the positive button sends
    // ChangeEmailClicked.
    if (isBottomSheetVisible.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = route.processType,
            onPositiveClick = remember(viewModel) { { viewModel.handleAction(ChangeEmailClicked) } },
            onDismissRequest = remember(isBottomSheetVisible) { { isBottomSheetVisible.hideBottomSheet() } }
        )
    }
    // Composed only while the handler has supplied data. Dismissal hides the sheet inside
    // coroutineScope before clearing the data.
    sheetData.value?.let {
        WaitConfirmationBottomSheet(
            data = it,
            sheetState = modalSheetState,
            messages = eventFlow,
            onDismiss = remember(modalSheetState, coroutineScope) {
                { coroutineScope.cancelWaitConfirm(modalSheetState, sheetData) }
            })
    }
    // Started once for the lifetime of the composition.
    val processTypeSender = remember(viewModel, route) { ProcessTypeSender(viewModel, route) }
    LaunchedEffect(Unit) { processTypeSender.send() }
}

/**
 * Maps the three domain states to Content, which differ only in flags. EnabledState gives
 * isConfirmEnabled true and isProgress false, and DisabledState gives the same with confirm
 * disabled. ProgressState disables confirm, sets isProgress and drops any failure. Failures pass
 * through toFailure and are turned into text by resourceMapper. Email and resend time come from
 * the route at mapping time.
 */
private fun EmailConfirmState.toViewState(
    resourceMapper: ResourceMapper,
    confirm: EmailConfirm
) =
    when (this) {
        is EnabledState -> Content(
            confirmCode = smsConfirm,
            email = confirm.email,
            nextAvailableFrom = confirm.nextResendFrom.value,
            isConfirmEnabled = true,
            isProgress = false,
            offersIsChecked = promoAgreed,
            failure = failure?.toFailure()?.let(resourceMapper::toMessage)
        )

        is DisabledState -> Content(
            confirmCode = smsConfirm,
            email = confirm.email,
            nextAvailableFrom = confirm.nextResendFrom.value,
            isConfirmEnabled = false,
            isProgress = false,
            offersIsChecked = promoAgreed,
            failure = failure?.toFailure()?.let(resourceMapper::toMessage)
        )

        is ProgressState -> Content(
            confirmCode = code,
            email = confirm.email,
            nextAvailableFrom = confirm.nextResendFrom.value,
            isConfirmEnabled = false,
            isProgress = true,
            offersIsChecked = promoAgreed,
            failure = null
        )
    }

/**
 * Passes the clearing of the sheet data to hideSheet as its block instead of nulling it first.
 * Nulling the data removes the sheet from composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
private inline fun CoroutineScope.cancelWaitConfirm(
    modalSheetState: SheetState, data: MutableState<WaitConfirmationBottomSheetData?>
) {
    return modalSheetState.hideSheet(this) {
        data.clearWaitConfirm()
    }
}

private fun MutableState<WaitConfirmationBottomSheetData?>.clearWaitConfirm() {
    value = null
}

/**
 * False means the expiry dialog starts hidden.
 */
private fun createLoadingState() = mutableStateOf(false)

/**
 * Closes ExpireDialog by resetting the flag.
 */
internal fun MutableState<Boolean>.hideBottomSheet() {
    value = false
}

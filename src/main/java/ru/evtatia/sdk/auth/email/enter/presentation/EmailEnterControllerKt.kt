/*
 * Connects a RuntimeViewModel to the email entry screen. Each state is mapped into Content for
 * EmailEnterScreen. Effects and exceptions go to handlers that push Notice values into one shared
 * channel. The effect handler also gets two local holders, waitConfirmState and loadingState, and
 * those decide whether the wait-confirmation sheet and the expiry dialog are shown. A result from
 * the verification activity goes back into the view model.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.app.Activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

import feature.SendChannelLike
import notice.Notice
import ui.sheet.hideSheet

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.march.RuntimeViewModel
import effects.CollectEffect
import effects.collectMappedState

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.enter.BackEvent
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterIdle
import ru.evtatia.sdk.auth.email.enter.EmailEnterProgress
import ru.evtatia.sdk.auth.email.enter.EmailEnterRouteEvent
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.email.enter.EmailEnteredEvent
import ru.evtatia.sdk.auth.email.enter.ProcessCompletedEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailEnterController(
    viewModel: RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect>,
    route: AuthRoute.EmailEnter,
    config: Config,
    remoteConfig: RemoteConfig,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter,
) {
    val context = LocalContext.current
    // Notices shown by the screen, fed by the effect and failure handlers
    val effects = remember { Channel<Notice>() }
    val scope = rememberCoroutineScope()
    // A null value hides the sheet. The holder is handed to the effect handler and is cleared
    // after the sheet hides.
    val waitConfirmState = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    // Saved with rememberSaveable, so it survives recreation. While it is true, the ExpireDialog
    // is shown.
    val loadingState = rememberSaveable { mutableStateOf(false) }
    // Keyed on viewModel, so a new view model gets a new sender. Every value it receives is cast
    // to EmailEnterAction.
    val sender = remember(viewModel) { SendChannelLike { viewModel.handleAction(it as EmailEnterAction) } }
    // Built anew on each recomposition. It is also one of the keys of effectHandler below.
    val routeHandler = AnalyticsEventSender(sender, route)

    // RESULT_OK sends ProcessCompletedEvent with the route's processId. Any other result goes back
    // only if the route is not on the back stack; otherwise nothing happens.
    val onVerification = remember(viewModel, route, navigationActions) {
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.handleAction(ProcessCompletedEvent(route.processId))
            } else if (!route.isAddedToBackStack) {
                navigationActions.back()
            }
        }
    }

    // Handed to the effect handler, and its results come back through onVerification.
    val verificationResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        onVerification
    )

    // Rebuilt whenever any listed key changes. waitConfirmState is passed in but is not a key.
    val effectHandler = remember(
        loadingState,
        effects,
        resourceMapper,
        navigationActions,
        route,
        routeHandler,
        verificationResult,
        context,
        config,
    ) {
        EmailEnterEffectHandler(
            effects,
            resourceMapper,
            navigationActions,
            route,
            loadingState,
            waitConfirmState,
            routeHandler,
            verificationResult,
            context,
            config,
        )
    }
    CollectEffect(viewModel.effects, effectHandler::invoke)

    val failureHandler = remember(effects, context) {
        ShowErrorMessageEffect(effects, context)
    }
    // Exceptions go to a separate handler that writes into the same notice channel as the effects.
    CollectEffect(viewModel.exceptions, failureHandler::invoke)

    // For Progress, the email and its validity come from the wrapped idle state, and the error is
    // dropped. For example, Progress wrapping Idle("a@b", valid) gives Content(true, "a@b", true,
    // null).
    val initState = remember(resourceMapper) {
        { state: EmailEnterState ->
            when (state) {
                is EmailEnterIdle -> Content(
                    isProgress = false,
                    email = state.email,
                    emailIsValid = state.emailIsValid,
                    error = state.error?.let { resourceMapper.map(it.toFailure()) }
                )

                is EmailEnterProgress -> Content(
                    isProgress = true,
                    email = state.state.email,
                    emailIsValid = state.state.emailIsValid,
                    error = null
                )
            }
        }
    }

    // Shows Content(isProgress = true) until the first state is mapped.
    val viewState = collectMappedState(viewModel.states, Content(isProgress = true), initState)

    // True for only one product type.
    val isRegistration = config.productType == Config.ProductType.WEBBANKIR
    // The route's email wins. The config's email is used only when the route has none, and if both
    // are absent the value is null.
    val emailPrefilledValue = route.prefilledEmail ?: config.prefilledData?.email
    val onBack = remember(navigationActions) { navigationActions::back }
    EmailEnterScreen(
        viewState.value,
        effects,
        config,
        remoteConfig,
        isRegistration,
        emailPrefilledValue,
        remember(viewModel) {
            { email: String -> viewModel.handleAction(EmailEnteredEvent(email)) }
        },
        onBack,
        remember(viewModel, route) {
            {
                // expireAt may be absent, and then null is sent.
                viewModel.handleAction(
                    EmailEnterRouteEvent(
                        route.processType,
                        route.processId,
                        route.expireAt?.value
                    )
                )
            }
        },
    )

    // The positive button sends BackEvent. Dismissing the dialog only resets the flag, which
    // removes the dialog.
    if (loadingState.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = route.processType,
            onPositiveClick = remember(viewModel) {
                {
                    viewModel.handleAction(BackEvent)
                }
            },
            onDismissRequest = remember(loadingState) {
                {
                    loadingState.value = false
                }
            }
        )
    }

    waitConfirmState.value?.let {
        WaitConfirmationBottomSheet(
            data = it,
            sheetState = sheetState,
            messages = effects,
            onDismiss = remember(sheetState, scope) {
                {
                    // The data is cleared only in the hideSheet callback, so the sheet is removed
                    // from composition after it hides.
                    sheetState.hideSheet(scope) {
                        waitConfirmState.value = null
                    }
                }
            },
        )
    }
    val startEffect = remember(sender, route) { SendProcessTypeEffect(sender, route) }
    // The constant key means this runs once when the controller enters composition, not on each
    // recomposition.
    LaunchedEffect(true) { startEffect() }
}

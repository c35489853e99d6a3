/*
 * Wires the auth-finishing success screen to its view model. View-model effects go to navigation
 * or to finishAuthWithResult, and exceptions become notices sent into a shared channel. Domain
 * states are mapped into screen states. Screen actions either send a BindSocialEvent or run retry
 * actions, and a rejection opens a confirmation dialog driven by the progress flag. The initial
 * state is emitted once when the controller enters composition.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import dialog.AlertDialog
import effects.CollectEffect
import effects.collectMappedState
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessEffectF
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessState
import ru.evtatia.sdk.auth.finishing.success.BindSocialEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import viewmodel.AuthFinishingSuccessViewModel

@Composable
fun AuthFinishingSuccessController(
    viewModel: AuthFinishingSuccessViewModel,
    route: AuthRoute.AuthFinishingSuccess,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter,
    finishAuthWithResult: (AuthFinishingSuccessEffectF, Boolean) -> Unit,
    finish: () -> Unit
) {
    val context = LocalContext.current
    // Whether the dialog is shown
    val progress: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    // Remembered so the same channel survives recompositions: ShowErrorMessage sends into it and
    // the screen reads it as notices.
    val errorFlow = remember { Channel<Notice>() }

    // A new EffectCollector is built for each effect and gets the router, the route and the finish
    // callback.
    CollectEffect(viewModel.effects) { effect ->
        EffectCollector(navigationActions, route, finishAuthWithResult).emit(effect)
    }

    CollectEffect(viewModel.exceptions) { message ->
        ShowErrorMessage(
            messageChannel = errorFlow,
            context = context
        )(message)
    }

    // The screen shows Loading until the first state arrives. Failures are turned into display
    // values by resourceMapper, and the account error also carries its accessToken.
    val state = collectMappedState<AuthFinishingSuccessState, ScreenState>(viewModel.states, ScreenState.Loading) { state ->
        when (state) {
            is AuthFinishingSuccessState.Content -> ContentState(
                applicationInfo = state.applicationInfo
            )
            is AuthFinishingSuccessState.Loading -> ScreenState.Loading
            is AuthFinishingSuccessState.AccountError -> ErrorAccount(
                accessToken = state.accessToken,
                failure = resourceMapper.map(state.failure)
            )
            is AuthFinishingSuccessState.AcquireError -> ErrorAcquire(
                failure = resourceMapper.map(state.failure)
            )
        }
    }.value

    AuthFinishingSuccessScreen(
        state = state,
        notices = errorFlow,
        onReject = { progress.value = true },
        onReloadAccount = remember(viewModel, route, progress) {
            // Keyed on viewModel, route and progress, so the action object is kept across
            // recompositions and rebuilt only when one of these changes.
            AcquireRetryAction(viewModel, route, progress)
        },
        onAccess = { viewModel.handleAction(BindSocialEvent(route.processType, route.accessToken, route.bindSocialAccountResult)) },
        onReloadAcquire = remember(viewModel, route, progress) {
            // Keyed the same way as the account retry action, but used for the acquire error.
            AcquireRefreshAction(viewModel, route, progress)
        },
        onBack = finish
    )
    // The dialog exists only while progress is true.
    if (progress.value) {
        // Dismissing runs ResetAction on the router, while confirming runs AcquireReloadAction,
        // which also receives the progress flag.
        AlertDialog(
            title = stringResource(id = ResourceIds.dialogTitle),
            positiveText = stringResource(id = ResourceIds.dialogConfirmButton),
            negativeText = stringResource(id = ResourceIds.dialogDismissButton),
            description = stringResource(id = ResourceIds.dialogText),
            onDismissRequest = remember(navigationActions) { ResetAction(navigationActions) },
            onPositiveClick = remember(viewModel, route, progress) { AcquireReloadAction(viewModel, route, progress) }
        )
    }
    // The constant null key makes this run once when the controller enters composition, not on
    // recompositions. It runs again only if the controller leaves composition and comes back.
    LaunchedEffect(null) {
        InitialStateEmitter(route, viewModel).emit()
    }
}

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
import dialog.SuccessDialog
import kotlinx.coroutines.channels.Channel
import notice.Notice
import observe.CollectEvents
import observe.collectAsUiState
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
    finishAuthWithResult: (Any?, Any?) -> Unit,
    finish: () -> Unit
) {
    val context = LocalContext.current
    // Whether the dialog is shown
    val progress: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    // Remembered so the screen and ShowErrorMessage share one channel; a default Channel has no
    // buffer, so each send waits for the screen to receive.
    val errorFlow = remember { Channel<Notice>() }

    CollectEvents(viewModel.effects) { effect ->
        EffectCollector(effect, navigationActions, route, finishAuthWithResult)
    }

    CollectEvents(viewModel.messages) { message ->
        ShowErrorMessage(
            message = message,
            channel = errorFlow,
            context = context
        )
    }

    // Loading is shown until the view model emits; AccountError keeps the access token alongside
    // the mapped failure.
    val state = collectAsUiState(viewModel.state, SuccessScreenState.Loading) { state ->
        when (state) {
            is AuthFinishingSuccessState.Content -> SuccessScreenState.ContentState(
                appInfo = state.applicationInfo
            )
            is AuthFinishingSuccessState.Loading -> SuccessScreenState.Loading
            is AuthFinishingSuccessState.AccountError -> SuccessScreenState.ErrorAccount(
                accessToken = state.accessToken,
                errorState = resourceMapper.map(state.failure)
            )
            is AuthFinishingSuccessState.AcquireError -> SuccessScreenState.ErrorAcquire(
                errorState = resourceMapper.map(state.failure)
            )
        }
    }.value

    AuthFinishingSuccessScreen(
        state = state,
        errorFlow = errorFlow,
        onBackAction = { progress.value = true },
        onErrorBindSocial = remember(viewModel, route, progress) {
            AcquireReloadErrorAction(viewModel, route, progress)
        },
        onContinue = { viewModel.sendEvent(BindSocialEvent(route.processType, route.accessToken, route.bindSocialAccountResult)) },
        onContentBindSocial = remember(viewModel, route, progress) {
            AcquireReloadContentAction(viewModel, route, progress)
        },
        onFinish = finish
    )
    // The dialog exists only while progress is true, which is why isShowDialog is always true
    // here.
    if (progress.value) {
        SuccessDialog(
            dialogTitle = stringResource(id = ResourceIds.dialogTitle),
            confirmButtonText = stringResource(id = ResourceIds.dialogConfirmButton),
            dismissButtonText = stringResource(id = ResourceIds.dialogDismissButton),
            dialogText = stringResource(id = ResourceIds.dialogText),
            isShowDialog = true,
            onDismiss = remember(navigationActions) { ResetAction(navigationActions) },
            onConfirm = remember(viewModel, route, progress) { AcquireReloadConfirmAction(viewModel, route, progress) },
            onRetry = remember(viewModel, route, progress) { AcquireReloadAction(viewModel, route, progress) }
        )
    }
    // The key never changes, so the initial state is emitted once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(null) {
        InitialStateEmitter(route, viewModel)
    }
}

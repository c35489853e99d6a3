/*
 * Wires the QR-auth info screen to its view model. Effects and exceptions are collected into
 * navigation actions and alerts, state is mapped to view state for rendering, and clicks and back
 * presses become view-model inputs. A separate function queues the background decline work using
 * the route's process id and values from the config.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import kotlinx.coroutines.channels.Channel
import notice.Notice
import effects.CollectEffect as CollectEffects
import effects.collectMappedState as collectMappedAsState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.qrAuth.QrAuthDeclineWorker
import ru.evtatia.sdk.auth.qrAuth.info.Close
import ru.evtatia.sdk.auth.qrAuth.info.Confirm
import ru.evtatia.sdk.auth.qrAuth.info.Decline
import ru.evtatia.sdk.auth.qrAuth.info.ErrorAccept
import ru.evtatia.sdk.auth.qrAuth.info.ErrorInfo
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.info.Loaded
import ru.evtatia.sdk.auth.qrAuth.info.Loading
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoState
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoViewModel
import ru.evtatia.sdk.auth.qrAuth.info.Retry
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo
import ru.evtatia.sdk.auth.utils.ResourceMapper

@Composable
internal fun QrAuthInfoController(
    viewModel: QrAuthInfoViewModel,
    route: AuthInfo,
    config: Config,
    resourceMapper: ResourceMapper,
    showFailureScreen: (Failure) -> Unit,
    showSuccessScreen: () -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // The channel is remembered across recompositions, so the error collector and the screen share
    // one queue of notices.
    val messages = remember { Channel<Notice>() }

    // The collector may finish the activity or open the result screens.
    CollectEffects(
        viewModel.effects,
        QrAuthInfoEffectCollector(activity, showFailureScreen, showSuccessScreen, route, config, context)::emit
    )
    CollectEffects(viewModel.exceptions, ErrorMessageCollector(messages, context)::emit)

    // LoadingState is shown until the view model emits, and each state is then mapped through
    // toViewState below.
    val state by collectMappedAsState(viewModel.state, LoadingState) { it.toViewState(resourceMapper) }
    QrAuthInfoScreen(
        state = state,
        messages = messages,
        qrAuthConfig = config.qrAuthConfig,
        onCloseClick = { viewModel.accept(Close) },
        onConfirmClick = { viewModel.accept(Confirm(processId = route.processId)) },
        onRetryClick = { viewModel.accept(Retry) },
        onCancelClick = { viewModel.accept(Decline(route.processId)) },
    )

    // A back press sends the same Close input as the close button rather than leaving the screen
    // directly.
    BackHandler {
        viewModel.accept(Close)
    }

    // Because it is keyed on Unit, the initial load runs once when this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        DeclineEventSender(viewModel, route).send()
    }
}

/**
 * Ставит в очередь фоновую задачу отклонения авторизации
 */
internal fun scheduleDeclineWorker(authInfo: AuthInfo, config: Config, context: Context) {

    // All the worker receives is copied into its input Data here under these string keys.
    val data = Data.Builder()
        .put("processId", authInfo.processId)
        .put("applicationUserAgent", config.applicationUserAgent)
        .put("logoutToken", config.accessToken)
        .put("logoutBaseURL", config.apiHost)
        .put("isDebugMode", config.isDebugMode)
        .build()

    val declineWorkRequest = OneTimeWorkRequestBuilder<QrAuthDeclineWorker>()
        .setInputData(data)
        .build()

    // This is a plain enqueue, not unique work, so every call adds a separate request.
    WorkManager.getInstance(context).enqueue(declineWorkRequest)
}

/**
 * The when is an expression, so it must cover every state. Both error states turn their failure
 * into display resources through resourceMapper.
 */
private fun QrAuthInfoState.toViewState(resourceMapper: ResourceMapper): QrAuthInfoViewState {
    return when (this) {
        is Loaded -> ContentState(info)
        is Loading -> LoadingState
        is ErrorInfo -> ErrorInfoState(resourceMapper.map(failure))
        is ErrorAccept -> ErrorAcceptState(resourceMapper.map(failure))
    }
}

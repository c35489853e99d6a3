/*
 * Connects a view model to the OAuth not-found screen. Effect events become failure notices or
 * router navigation, exceptions become a generic error notice, and states are mapped into a UI
 * state. One notice channel is shared by both collectors and the screen. The retry and cancel
 * callbacks send events that carry the route's process id.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundCancelEvent
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundCompletedState
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundContinueEvent
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundErrorEvent
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundEvent
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundIdleState
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundProcessingState
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundRetryEvent
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundState
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundSuccessEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.showFailure
import ru.evtatia.sdk.march.RuntimeViewModel
import effects.CollectEffect
import effects.collectMappedState

@Composable
internal fun OauthNotFoundController(
    viewModel: RuntimeViewModel<OauthNotFoundState, OauthNotFoundEvent, OauthNotFoundEvent>,
    route: AuthRoute.OauthNotFound,
    remoteConfig: RemoteConfig,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions, so notices sent by the collectors reach
    // the same channel the screen reads.
    val errorsChannel = remember { Channel<Notice>() }

    // An error event's error is mapped through resourceMapper into a failure notice. Success
    // events navigate and continue events proceed, and both pass the current route to the router.
    CollectEffect(viewModel.effects) { label: OauthNotFoundEvent ->
        when (label) {
            is OauthNotFoundErrorEvent -> showFailure(errorsChannel, resourceMapper.map(label.error))
            is OauthNotFoundSuccessEvent -> navigationActions.navigate(label.result, route)
            is OauthNotFoundContinueEvent -> navigationActions.proceed(label.result, route)
        }
    }
    // Any failure is reported with a generic error notice
    CollectEffect(viewModel.exceptions) { _: Throwable ->
        errorsChannel.send(Notice.error(context.getString(authui.R.string.error_message)))
    }

    // The initial value matches the idle mapping, so the screen shows the idle state before the
    // first state arrives.
    val uiState = collectMappedState(viewModel.states, OauthNotFoundUiState(false, false)) { it.toUiState() }.value

    // The route's processError must be an ErrorOauthAccountNotConnected, because any other type
    // makes the cast throw.
    OauthNotFoundScreen(
        uiState,
        errorsChannel,
        route.processError as ErrorOauthAccountNotConnected,
        remoteConfig,
        resourceMapper,
        navigationActions::back,
        { viewModel.handleAction(OauthNotFoundRetryEvent(route.processId)) },
        { viewModel.handleAction(OauthNotFoundCancelEvent(route.processId)) }
    )
}

/**
 * The first flag is set only for completed and the second only for processing. Idle clears both,
 * so processing gives (false, true).
 */
internal fun OauthNotFoundState.toUiState(): OauthNotFoundUiState = when (this) {
    is OauthNotFoundIdleState -> OauthNotFoundUiState(false, false)
    is OauthNotFoundProcessingState -> OauthNotFoundUiState(false, true)
    is OauthNotFoundCompletedState -> OauthNotFoundUiState(true, false)
}

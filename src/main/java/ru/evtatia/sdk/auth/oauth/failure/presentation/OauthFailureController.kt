/*
 * Connects the failure view model to the screen. Back effects end the flow through the router.
 * Error messages become notices on a local channel, which the screen drains. State is mapped to
 * the single screen state. The action button sends a dismiss event to the view model, and the top
 * bar's back step calls the router.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import effects.ChannelEffect
import effects.collectMappedState
import kotlinx.coroutines.channels.Channel
import notice.ContentBlock
import ru.evtatia.sdk.auth.oauth.failure.FailureDismissed
import ru.evtatia.sdk.auth.oauth.failure.FailureUiState
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.OauthFailureViewModel

@Composable
internal fun OauthFailureController(
    viewModel: OauthFailureViewModel,
    navigationActions: AuthRouter
) {
    val context = LocalContext.current
    ChannelEffect(viewModel.backEffects, remember(navigationActions) { OauthFailureBackEffect(navigationActions) })

    // Remembered so the producing effect and the screen share one channel across recompositions.
    // It is unbuffered by default, so each send waits until the screen's effect receives the
    // notice.
    val errorChannel = remember { Channel<ContentBlock>() }
    ChannelEffect(viewModel.errorMessages, remember(errorChannel, context) { ErrorMessageEffect(errorChannel, context) })

    // The view model's state starts out as Initial until a mapped value arrives.
    val uiState by collectMappedState(viewModel.state, OauthFailureState.Initial, ::toUiState)

    OauthFailureScreen(
        state = uiState,
        notices = errorChannel,
        onActionClick = { dismissFailure(viewModel) },
        onBack = remember(navigationActions) { NavigateBackReference(navigationActions) }
    )
}

private fun dismissFailure(viewModel: OauthFailureViewModel) {
    viewModel.onEvent(FailureDismissed)
}

// Every failure state is shown with the single initial screen state.
private fun toUiState(uiState: FailureUiState): OauthFailureState {
    return OauthFailureState.Initial
}

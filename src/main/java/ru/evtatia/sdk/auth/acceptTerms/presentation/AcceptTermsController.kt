/*
 * Connects the accept-terms view model to its screen. View-model effects become either a failure
 * notice or a navigation, and flow errors become a no-connection notice. Process state becomes the
 * button's loading flag. All notices go through one remembered channel that the screen reads. On
 * first composition the process type is sent to the view model, and each action tap sends an
 * accept request.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsErrorEvent
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsNavigateEvent
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsRequest
import ru.evtatia.sdk.auth.acceptTerms.ProcessIdleState
import ru.evtatia.sdk.auth.acceptTerms.ProcessState
import ru.evtatia.sdk.auth.acceptTerms.ProcessTypeEvent
import ru.evtatia.sdk.auth.acceptTerms.ProcessingState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.showFailure
import authui.ResourceIds
import kotlinx.coroutines.channels.Channel
import mvi.AcceptTermsViewModel
import notice.NoticeMessage
import effects.ObserveFlow
import effects.collectMappedState

@Composable
fun AcceptTermsController(
    viewModel: AcceptTermsViewModel,
    terms: AuthRoute.AcceptTerms,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter
) {
    val context = LocalContext.current
    // Remembering keeps one channel across recompositions, so notices sent by the observers reach
    // the channel the screen reads.
    val notices = remember { Channel<NoticeMessage>() }

    // A navigate effect passes the current terms route along with the effect's route.
    ObserveFlow(viewModel.effects) { effect ->
        when (effect) {
            is AcceptTermsErrorEvent -> showFailure(notices, resourceMapper.getErrorMessage(effect.error))
            is AcceptTermsNavigateEvent -> navigationActions.navigate(effect.route, terms)
        }
    }

    // Every error, whatever its content, produces the same no-connection text.
    ObserveFlow(viewModel.errors) {
        notices.send(NoticeMessage.create(message = context.getString(ResourceIds.no_connection)))
    }

    // Until the first state is mapped, the button shows it is busy.
    val state by viewModel.state.collectMappedState(ButtonState(true)) { it.mapToButtonState() }

    AcceptTermsScreen(
        state = state,
        notices = notices,
        config = config,
        onBack = navigationActions::back,
        onActionClick = {
            viewModel.dispatchAcceptTerms(terms)
        }
    )

    // The key is a constant, so this runs once when the controller enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.handleEvent(ProcessTypeEvent(processType = terms.processType))
    }
}

/**
 * The request carries only the process id, because the process type was already sent once at
 * launch.
 */
private fun AcceptTermsViewModel.dispatchAcceptTerms(terms: AuthRoute.AcceptTerms) {
    handleEvent(AcceptTermsRequest(terms.processId))
}


private fun ProcessState.mapToButtonState(): ButtonState {
    return when (this) {
        is ProcessIdleState -> ButtonState(isLoading = false)
        is ProcessingState -> ButtonState(isLoading = true)
    }
}

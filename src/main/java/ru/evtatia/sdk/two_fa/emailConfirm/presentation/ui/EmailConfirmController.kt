/*
 * Hosts the email code screen in Compose. A view model made once per owner starts in Init and asks
 * the interactor to restart the email session, and then the reducer drives it from the actions.
 * Effects either leave the screen (RESULT_OK and finish, or the help screen for EMAIL) or become
 * notices. States are mapped to a view state for the stateless EmailConfirmScreen overload, whose
 * callbacks send actions back to the view model.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import effects.CollectEffect
import effects.collectMappedState
import kotlinx.coroutines.channels.Channel
import mvi.Out
import mvi.input
import notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalytics
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper

/**
 * The email code screen of [config]'s process: it starts an email session, sends the entered code
 * and, once the code is confirmed, ends the flow with RESULT_OK for the caller.
 */
@Composable
internal fun EmailConfirmScreen(
    config: Config,
    interactor: EmailConfirmInteractor,
    failureMessageMapper: FailureMessageMapper,
    emailConfirmAnalytics: EmailConfirmAnalytics?,
    navigateToConfirmationHelp: (SessionType) -> Unit,
    navigateBack: () -> Unit,
    navigateToSupport: () -> Unit,
) {
    // The composition context must be an Activity, because the activity sets the result and
    // finishes; with any other context the cast throws.
    val activity = LocalContext.current as Activity
    // The initializer runs only when no view model is stored for this owner yet, so config,
    // interactor and analytics are taken from the first composition.
    val viewModel = viewModel {
        RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>(
            featureName = "EmailConfirm",
            initial = {
                Out(EmailConfirm.State.Init(config.processId)) {
                    // The session is asked for as soon as the view model starts, without waiting
                    // for the screen to report itself shown.
                    input { interactor.restartSession(config.processId) }
                }
            },
            logic = { EmailConfirmReducer(showState, showEffect, source, interactor, emailConfirmAnalytics) }
        )
    }
    // Kept across recompositions. The channel is unbuffered, so sending a notice suspends the
    // effect collector until the screen receives it.
    val notices = remember { Channel<Notice>() }

    CollectEffect(viewModel.effects) { effect ->
        when (effect) {
            EmailConfirm.Effect.NavigateToNext -> {
                // The result is set before finish so that the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            // The help screen is opened for EMAIL, the only session type this screen passes.
            EmailConfirm.Effect.NavigateToHelp -> navigateToConfirmationHelp(SessionType.EMAIL)
            is EmailConfirm.Effect.ShowTechnicalFailure ->
                notices.send(Notice.create(failureMessageMapper.getFailureMessage(effect.failure, null)))
        }
    }

    // Before the first state, and in Init or InitialError, progress is shown. Content passes its
    // own enableConfirmAction, while Confirm passes false and then true. Only Error carries a
    // message, built from the failure and the session's attemptsLeft.
    val state = collectMappedState<EmailConfirm.State, EmailConfirmState>(viewModel.states, EmailConfirmProgress) { state ->
        when (state) {
            is EmailConfirm.State.Init, is EmailConfirm.State.InitialError -> EmailConfirmProgress
            is EmailConfirm.State.Content -> EmailConfirmContent(
                state.confirmCode, state.session.email, state.session.nextAvailableFrom, state.enableConfirmAction, false, null
            )
            is EmailConfirm.State.Confirm -> EmailConfirmContent(
                state.confirmCode, state.session.email, state.session.nextAvailableFrom, false, true, null
            )
            is EmailConfirm.State.Error -> EmailConfirmContent(
                state.confirmCode, state.session.email, state.session.nextAvailableFrom, false, false,
                failureMessageMapper.getFailureMessage(state.failure, state.session.attemptsLeft)
            )
        }
    }

    // Resend, confirm and help go through the view model as actions, but back calls navigateBack
    // directly.
    EmailConfirmScreen(
        state = state.value,
        notices = notices,
        onCodeChanged = EmailCodeChangeListener(viewModel),
        onCodeResend = { viewModel.handleAction(EmailConfirm.Action.RestartSession) },
        onConfirm = { viewModel.handleAction(EmailConfirm.Action.ConfirmCode) },
        onHelp = { viewModel.handleAction(EmailConfirm.Action.ShowHelp) },
        onBack = navigateBack,
    )
}

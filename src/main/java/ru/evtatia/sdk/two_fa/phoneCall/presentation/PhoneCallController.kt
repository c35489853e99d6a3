package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import effects.CollectEffect
import effects.collectMappedState
import kotlinx.coroutines.channels.Channel
import mvi.Out
import mvi.input
import notice.Notice
import resources.Strings
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallBusinessLogic
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper

/**
 * The phone-call code screen of [config]'s process: it asks for a call, sends the code once it has
 * the session's length and, confirmed, calls [onSuccessConfirm]; [nextSessionType] is offered
 * through [onNextSession] instead of a new call.
 */
@Suppress("LongParameterList")
@Composable
internal fun PhoneCallController(
    config: Config,
    interactor: PhoneCallInteractor,
    failureMessageMapper: FailureMessageMapper,
    analytics: PhoneCall.AnalyticsLogger?,
    nextSessionType: SessionType?,
    onBack: () -> Unit,
    onSuccessConfirm: () -> Unit,
    onNextSession: (SessionType?) -> Unit,
) {
    val context = LocalContext.current
    val viewModel = viewModel {
        RuntimeViewModel<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>(
            featureName = "PhoneCall",
            initial = {
                // The call is asked for once the screen reports itself shown (see the reducer's Init).
                Out(PhoneCall.State.Init(config.processId)) {
                    input { showState(state) }
                }
            },
            logic = { PhoneCallBusinessLogic(showState, showEffect, source, interactor, analytics, nextSessionType) }
        )
    }
    val notices = remember { Channel<Notice>() }

    CollectEffect(viewModel.effects) { effect ->
        when (effect) {
            is PhoneCall.Effect.OpenNextAvailableSession -> onNextSession(effect.nextSessionType)
            PhoneCall.Effect.ConfirmPhoneCallSuccess -> onSuccessConfirm()
            is PhoneCall.Effect.ShowFailure ->
                notices.send(Notice.create(failureMessageMapper.getFailureMessage(effect.failure, null)))
        }
    }

    // With another way of getting the code, the button offers it; without, it asks for a new call.
    val onReload = {
        viewModel.handleAction(
            if (nextSessionType != null) PhoneCall.Action.ForwardToNextAvailableSession else PhoneCall.Action.RestartSession
        )
    }
    // The screen labels a CALL session's button "by SMS", so CALL is passed only when SMS is offered.
    val sessionType = SessionType.CALL.takeIf { nextSessionType == SessionType.SMS }
    val state = collectMappedState<PhoneCall.State, PhoneCallState>(viewModel.states, LoadingState) { state ->
        when (state) {
            is PhoneCall.State.Init -> LoadingState
            is PhoneCall.State.InitialError -> ErrorState(
                title = null,
                message = failureMessageMapper.getFailureMessage(state.failure, null),
                actionText = context.getString(Strings.reloadAction),
                onAction = { viewModel.handleAction(PhoneCall.Action.RestartSession) }
            )
            is PhoneCall.State.Content ->
                PhoneCallContent(state.code, state.session.codeLength, false, null, sessionType, state.session.nextAvailableFrom)
            is PhoneCall.State.Confirm ->
                PhoneCallContent(state.code, state.session.codeLength, true, null, sessionType, state.session.nextAvailableFrom)
            is PhoneCall.State.Error -> PhoneCallContent(
                state.code, state.session.codeLength, false,
                failureMessageMapper.getFailureMessage(state.failure, state.session.attemptsLeft),
                sessionType, state.session.nextAvailableFrom
            )
        }
    }

    PhoneCallScreen(
        state = state.value,
        notices = notices,
        onBack = onBack,
        onReload = onReload,
        onValueChange = { viewModel.handleAction(PhoneCall.Action.CodeChanged(it)) },
    )

    LaunchedEffect(Unit) {
        viewModel.handleAction(PhoneCall.Action.SendAnalyticsForScreen)
    }
}

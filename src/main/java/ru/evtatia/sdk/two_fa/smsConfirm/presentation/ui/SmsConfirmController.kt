/*
 * Connects the SMS confirmation view model to the Compose screen. The controller obtains the view
 * model from the current store owner, turns each domain state into a screen state through
 * mapToViewState, and routes one-off effects either into a notice channel or to the caller's
 * callbacks. User input from the screen is sent back to the view model as actions. Analytics for
 * the screen are requested once when the controller enters composition.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import notice.Notice
import effects.CollectEffect
import effects.collectMappedState
import resources.Strings
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.NoConnectionException
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalytics
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmHolder
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper
import viewmodel.SmsConfirmViewModel

/**
 * Casting the context to EntryPointActivity throws ClassCastException when the composition is
 * hosted by any other context. The returned holder is the factory that builds the view model.
 */
private fun createViewModelFactory(
    context: Context,
    config: Config,
    interactor: SmsConfirmInteractor,
    analytics: SmsConfirmAnalytics?
): SmsConfirmHolder {
    val entryPointActivity = context as EntryPointActivity
    return SmsConfirmHolder(
        config = config,
        interactor = interactor,
        analytics = analytics,
        entryPointActivity = entryPointActivity
    )
}

/**
 * The Content, Confirm and Error states all map to the same ContentState. Only Error fills
 * failure, and its message uses the session's remaining attempts.
 */
@Suppress("LongParameterList")
private fun mapToViewState(
    resourceMapper: FailureMessageMapper,
    context: android.content.Context,
    onBack: () -> Unit,
    viewModel: SmsConfirmViewModel,
    state: SmsConfirm.State
): SmsConfirmState {
    return when (state) {
        is SmsConfirm.State.Init -> {
            SmsConfirmLoadingState
        }

        is SmsConfirm.State.Content -> {
            ContentState(
                confirmCode = state.confirmCode,
                phone = state.session.phone,
                codeLength = state.session.codeLength,
                attemptsLeft = state.session.attemptsLeft,
                isEnabledProgressIndicator = state.isEnabledProgressIndicator,
                nextAvailableFrom = state.session.nextAvailableFrom,
                failure = null
            )
        }

        is SmsConfirm.State.Confirm -> {
            ContentState(
                confirmCode = state.confirmCode,
                phone = state.session.phone,
                codeLength = state.session.codeLength,
                attemptsLeft = state.session.attemptsLeft,
                isEnabledProgressIndicator = state.isEnabledProgressIndicator,
                nextAvailableFrom = state.session.nextAvailableFrom,
                failure = null
            )
        }

        is SmsConfirm.State.Error -> {
            ContentState(
                confirmCode = state.confirmCode,
                phone = state.session.phone,
                codeLength = state.session.codeLength,
                attemptsLeft = state.session.attemptsLeft,
                isEnabledProgressIndicator = state.isEnabledProgressIndicator,
                nextAvailableFrom = state.session.nextAvailableFrom,
                failure = resourceMapper.getFailureMessage(state.failure, state.session.attemptsLeft)
            )
        }

        is SmsConfirm.State.InitialError -> {
            // обработка InitialError
            if (state.failure is NoConnectionException) {
                // With no connection, the screen shows a fixed title, description and action. The
                // action only calls onBack and does not retry.
                InitialErrorState(
                    failureTitle = context.getString(Strings.noConnectionTitle),
                    failureDescription = context.getString(Strings.noConnectionDescription),
                    actionText = context.getString(Strings.noConnectionAction),
                    onAction = { onBack() }
                )
            } else {
                // Other initial failures have no title. The mapper gets null in place of an
                // attempt count, and the button restarts the session through the view model.
                InitialErrorState(
                    actionText = context.getString(Strings.reloadAction),
                    onAction = { viewModel.accept(SmsConfirm.Action.RestartSession) },
                    failureTitle = null,
                    failureDescription = resourceMapper.getFailureMessage(
                        state.failure, null
                    )
                )
            }
        }
    }
}

@Suppress("LongParameterList")
@Composable
internal fun SmsConfirmController(
    config: Config,
    interactor: SmsConfirmInteractor,
    resourceMapper: FailureMessageMapper,
    analytics: SmsConfirmAnalytics?,
    onBack: () -> Unit,
    onSuccessConfirm: () -> Unit,
    onShowHelp: (SessionType) -> Unit
) {
    val context = LocalContext.current
    // The holder is built only when ViewModelProvider reads value on the next statement.
    val viewModelFactory = lazy {
        createViewModelFactory(
            context = context,
            config = config,
            interactor = interactor,
            analytics = analytics
        )
    }

    // Without a store owner in the composition, the view model cannot be scoped, so the controller
    // fails right away.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
    // The "SmsConfirm" key makes later compositions get the instance already in the store. The
    // factory is used only when no instance is stored under that key.
    val viewModel: SmsConfirmViewModel = ViewModelProvider(
        viewModelStoreOwner.viewModelStore,
        viewModelFactory.value
    ).get("SmsConfirm", SmsConfirmViewModel::class.java)

    // This is a rendezvous channel, so each send suspends until the screen takes the notice.
    // remember keeps the same channel across recompositions.
    val messageHost = remember { Channel<Notice>() }

    CollectEffect(viewModel.effects) { effectState ->
        when (effectState) {
            is SmsConfirm.Effect.ShowFailure -> {
                // Failures raised as effects become transient notices instead of screen state. The
                // mapper gets null here, so no attempt count is passed.
                messageHost.send(
                    Notice.create(
                        resourceMapper.getFailureMessage(effectState.failure, null)
                    )
                )
            }

            // Success and help effects leave this screen's control and are passed straight to the
            // caller's callbacks.
            SmsConfirm.Effect.ConfirmSmsSuccess -> {
                onSuccessConfirm()
            }

            SmsConfirm.Effect.ShowHelp -> {
                onShowHelp(SessionType.SMS)
            }
        }
    }

    // The screen shows SmsConfirmLoadingState until the first domain state is mapped. After that,
    // each new state is mapped again with the same mapper, context and callbacks.
    val viewState = collectMappedState<SmsConfirm.State, SmsConfirmState>(viewModel.state, SmsConfirmLoadingState) { state ->
        mapToViewState(
            resourceMapper = resourceMapper,
            context = context,
            onBack = onBack,
            viewModel = viewModel,
            state = state
        )
    }

    // Each screen callback becomes one view model action. Reload sends the same RestartSession
    // action as the generic initial error button.
    SmsConfirmScreen(
        state = viewState.value,
        notices = messageHost,
        onBack = { onBack() },
        onReload = { viewModel.accept(SmsConfirm.Action.RestartSession) },
        onValueChange = { value -> viewModel.accept(SmsConfirm.Action.CodeChanged(value)) },
        onHelpClick = { viewModel.accept(SmsConfirm.Action.ShowHelp) }
    )

    // The Unit key runs this once each time the controller enters composition, not on
    // recomposition. The process type is always REGISTRATION.
    LaunchedEffect(Unit) {
        viewModel.accept(SmsConfirm.Action.SendAnalyticsForScreen(ProcessType.REGISTRATION))
    }
}

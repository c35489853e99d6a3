package ru.evtatia.sdk.auth.password.enter

import kotlinx.coroutines.flow.Flow
import mvi.Out
import mvi.input
import mvi.output
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.march.RuntimeViewModel

/** State of the password step of a login: the typed password and the server's last refusal. */
sealed interface PasswordEnterState {
    val password: String

    data class Content(override val password: String, val error: FeatureFailure?) : PasswordEnterState

    /** The password is being checked. */
    data class Progress(override val password: String) : PasswordEnterState
}

/** What the screen and the server tell the password step. */
sealed interface PasswordEnterAction

/** The screen starts; the process ends at [expireAt]. */
data class Init(val expireAt: OffsetDateTime) : PasswordEnterAction

data class PasswordChanged(val password: String) : PasswordEnterAction

data class PasswordSubmitted(
    val processType: ProcessType,
    val processId: String,
    val expiresIn: OffsetDateTime,
    val password: String,
) : PasswordEnterAction

/** The password of the login process [processId] is forgotten: a password recovery is opened for its account. */
data class ForgotPasswordClicked(val processId: String) : PasswordEnterAction

internal data class PasswordRecoveryOpened(val process: PasswordRecoveryProcess) : PasswordEnterAction

internal data class PasswordRecoveryFailed(val failure: Failure) : PasswordEnterAction

object ExpireDialogBackClicked : PasswordEnterAction

/** The password is right; [next] is the step the server asks for next, none once the process is signed in. */
data class PasswordAccepted(val next: RegistrationProcess?) : PasswordEnterAction

data class PasswordRejected(val failure: Failure) : PasswordEnterAction

/** One-off effects of the password step. */
sealed interface PasswordEnterEffect {
    data class ShowFailure(val failure: Failure) : PasswordEnterEffect

    /** The flow goes on to the step [process]; with none, the process is signed in and goes on to its authorization. */
    data class ShowNextStep(val process: RegistrationProcess?) : PasswordEnterEffect

    object ShowExpireDialog : PasswordEnterEffect

    /** The recovery [process] starts: its first step asks for the phone. */
    data class ShowPasswordRecovery(val process: PasswordRecoveryProcess) : PasswordEnterEffect

    object Back : PasswordEnterEffect
}

/** The sign-in server's call of this step; a wrong password fails with the server's [Failure]. */
interface PasswordEnterInteractor {
    /** Answers the step that follows the right password, none when the process is signed in with it. */
    suspend fun enterPassword(processId: String, password: String): RegistrationProcess?

    /** Opens a password recovery for the account of the login process [processId]. */
    suspend fun createPasswordRecoveryProcess(processId: String): PasswordRecoveryProcess
}

/**
 * Reduces the password step: the password goes to the server; a right one signs the process in, a
 * refused one shows the server's error under the field; an expired process asks to start over.
 */
class PasswordEnterBusinessLogic(
    private val showState: suspend (PasswordEnterState) -> PasswordEnterAction,
    private val showEffect: suspend (PasswordEnterEffect) -> Unit,
    private val source: suspend () -> PasswordEnterAction,
    private val interactor: PasswordEnterInteractor,
) : (PasswordEnterState, PasswordEnterAction) -> Out<PasswordEnterState, PasswordEnterAction> {

    override fun invoke(state: PasswordEnterState, action: PasswordEnterAction): Out<PasswordEnterState, PasswordEnterAction> =
        when (action) {
            is Init -> if (action.expireAt.isBefore(OffsetDateTime.now())) effect(state, PasswordEnterEffect.ShowExpireDialog) else show(state)
            is PasswordChanged -> show(PasswordEnterState.Content(action.password, null))
            is PasswordSubmitted -> if (action.expiresIn.isBefore(OffsetDateTime.now())) {
                effect(state, PasswordEnterEffect.ShowExpireDialog)
            } else {
                Out(PasswordEnterState.Progress(action.password)) {
                    input { showDroppingActions(this.state) }
                    input {
                        try {
                            PasswordAccepted(interactor.enterPassword(action.processId, action.password))
                        } catch (failure: Failure) {
                            PasswordRejected(failure)
                        }
                    }
                }
            }
            is PasswordAccepted -> effect(PasswordEnterState.Content(state.password, null), PasswordEnterEffect.ShowNextStep(action.next))
            is PasswordRejected -> (action.failure as? FeatureFailure)
                ?.let { show(PasswordEnterState.Content(state.password, it)) }
                ?: effect(PasswordEnterState.Content(state.password, null), PasswordEnterEffect.ShowFailure(action.failure))
            is ExpireDialogBackClicked -> effect(state, PasswordEnterEffect.Back)
            is ForgotPasswordClicked -> Out(PasswordEnterState.Progress(state.password)) {
                input { showDroppingActions(this.state) }
                input {
                    try {
                        PasswordRecoveryOpened(interactor.createPasswordRecoveryProcess(action.processId))
                    } catch (failure: Failure) {
                        PasswordRecoveryFailed(failure)
                    }
                }
            }
            is PasswordRecoveryOpened ->
                effect(PasswordEnterState.Content(state.password, null), PasswordEnterEffect.ShowPasswordRecovery(action.process))
            is PasswordRecoveryFailed -> effect(PasswordEnterState.Content(state.password, null), PasswordEnterEffect.ShowFailure(action.failure))
        }

    private fun show(state: PasswordEnterState): Out<PasswordEnterState, PasswordEnterAction> = Out(state) { input { showState(this.state) } }

    private fun effect(state: PasswordEnterState, effect: PasswordEnterEffect): Out<PasswordEnterState, PasswordEnterAction> = Out(state) {
        output { showEffect(effect) }
        input { showState(this.state) }
    }

    private suspend fun showDroppingActions(state: PasswordEnterState): Nothing {
        while (true) showState(state)
    }
}

/** Runs the password step; the screen reads [state], [effects] and [exceptions] and sends through [accept]. */
class PasswordEnterViewModel(interactor: PasswordEnterInteractor) :
    RuntimeViewModel<PasswordEnterState, PasswordEnterAction, PasswordEnterEffect>(
        "PasswordEnter",
        { Out(PasswordEnterState.Content("", null)) { input { showState(this.state) } } },
        { PasswordEnterBusinessLogic(showState, showEffect, source, interactor) },
    ) {

    fun state(): Flow<PasswordEnterState> = states

    fun effects(): Flow<PasswordEnterEffect> = effects

    fun exceptions(): Flow<Throwable> = exceptions

    fun accept(action: PasswordEnterAction) = handleAction(action)
}

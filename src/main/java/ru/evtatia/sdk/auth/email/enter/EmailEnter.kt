/*
 * Runs the email entry step as a reducer. Screen actions and server answers arrive as
 * EmailEnterAction, and invoke returns the next state, the effects to emit and where the next
 * action is read from. Both server calls go through call, which turns a returned process into
 * EmailSetSucceeded and a thrown Failure into EmailSetFailed, so every request comes back as an
 * action. EmailEnterProgress only wraps the idle data while a call runs.
 */
package ru.evtatia.sdk.auth.email.enter

import android.util.Patterns
import mvi.Out
import mvi.input
import mvi.output
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent

/** State of the email entry screen. */
sealed interface EmailEnterState

/**
 * Holds the email as typed, whether it matched Patterns.EMAIL_ADDRESS, and the error of the last
 * failed call, if any.
 */
data class EmailEnterIdle(
    val email: String = "",
    val emailIsValid: Boolean = false,
    val error: ProcessError? = null,
) : EmailEnterState

/** The email of [state] is being sent. */
data class EmailEnterProgress(val state: EmailEnterIdle) : EmailEnterState

/** What the screen and the server tell the email entry step. */
sealed interface EmailEnterAction

object BackEvent : EmailEnterAction

/**
 * Handled by building a fresh idle state, so validity is recomputed and any stored error is
 * dropped.
 */
data class EmailEnteredEvent(val email: String) : EmailEnterAction

/** The user asks to go on with the email entered, in the process [processId]. */
data class EmailEnterRouteEvent(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime?,
) : EmailEnterAction

/** The second factor of [processId] was confirmed. */
data class ProcessCompletedEvent(val processId: String) : EmailEnterAction

data class ProcessTypeChanged(val processType: ProcessType) : EmailEnterAction

data class AnalyticsEventAction(val processType: ProcessType, val event: AnalyticsEvent) : EmailEnterAction

data class EmailSetSucceeded(val process: RegistrationProcess) : EmailEnterAction

data class EmailSetFailed(val failure: Failure) : EmailEnterAction

sealed interface EmailEnterEffect {
    data class Failed(val failure: Failure) : EmailEnterEffect
    data class Navigate(val route: AuthRoute) : EmailEnterEffect
    data class ConfirmStarted(val route: RegistrationProcess) : EmailEnterEffect
    object Close : EmailEnterEffect
}

/** The sign-in server's calls that this step makes. */
interface EmailEnterInteractor {
    suspend fun setEmail(processId: String, email: String): RegistrationProcess
    suspend fun confirmEmail(processId: String): RegistrationProcess
}

/**
 * Reduces the email entry step: the email is sent to the server when the user goes on, unless the
 * process has expired; the server's next step is handed to the screen. Editing the email while it
 * is being sent drops that request.
 */
class EmailEnterBusinessLogic(
    private val showState: suspend (EmailEnterState) -> EmailEnterAction,
    private val showEffect: suspend (EmailEnterEffect) -> Unit,
    private val source: suspend () -> EmailEnterAction,
    private val interactor: EmailEnterInteractor,
) : (EmailEnterState, EmailEnterAction) -> Out<EmailEnterState, EmailEnterAction> {

    override fun invoke(state: EmailEnterState, action: EmailEnterAction): Out<EmailEnterState, EmailEnterAction> {
        // Every branch builds on the idle data, so any branch that returns idle also ends a
        // progress state.
        val idle = when (state) {
            is EmailEnterIdle -> state
            is EmailEnterProgress -> state.state
        }
        return when (action) {
            is EmailEnteredEvent -> show(EmailEnterIdle(action.email, Patterns.EMAIL_ADDRESS.matcher(action.email).matches()))
            is EmailEnterRouteEvent -> when {
                // A null expireAt never counts as expired. When the process has expired, no call
                // is made: the state falls back to idle, a Failed effect with ProcessExpired is
                // emitted, and the next action is read from source rather than through showState.
                action.expireAt != null && action.expireAt.isBefore(OffsetDateTime.now()) -> Out(idle) {
                    output { showEffect(EmailEnterEffect.Failed(FeatureFailure(RegistrationProcessError.ProcessExpired))) }
                    input(source)
                }
                else -> Out(EmailEnterProgress(idle)) {
                    input { showState(this.state) }
                    // Sends the email held in the state when this action was handled. A successful
                    // answer comes back as EmailSetSucceeded.
                    input { call { interactor.setEmail(action.processId, idle.email) } }
                }
            }
            is ProcessCompletedEvent -> Out(EmailEnterProgress(idle)) {
                input { showState(this.state) }
                // The confirmEmail answer also arrives as EmailSetSucceeded, so both calls end in
                // ConfirmStarted.
                input { call { interactor.confirmEmail(action.processId) } }
            }
            is EmailSetSucceeded -> Out(idle) {
                output { showEffect(EmailEnterEffect.ConfirmStarted(action.process)) }
                input { showState(this.state) }
            }
            is EmailSetFailed -> {
                // Only a FeatureFailure yields an error to store. Any other failure leaves error
                // null, which clears an earlier one, while the Failed effect still carries the
                // whole failure.
                val error = (action.failure as? FeatureFailure)?.error
                Out<EmailEnterState, EmailEnterAction>(idle.copy(error = error)) {
                    output { showEffect(EmailEnterEffect.Failed(action.failure)) }
                    input { showState(this.state) }
                }
            }
            is BackEvent -> Out(idle) {
                output { showEffect(EmailEnterEffect.Close) }
                input(source)
            }
            is ProcessTypeChanged, is AnalyticsEventAction -> Out.skip(state, source)
        }
    }

    private fun show(state: EmailEnterState): Out<EmailEnterState, EmailEnterAction> = Out(state) { input { showState(this.state) } }

    /**
     * Only Failure is caught and turned into EmailSetFailed. Any other throwable leaves this
     * function.
     */
    private suspend fun call(request: suspend () -> RegistrationProcess): EmailEnterAction =
        try {
            EmailSetSucceeded(request())
        } catch (failure: Failure) {
            EmailSetFailed(failure)
        }
}

/*
 * Declares the contract of the phone-call screen that PhoneCallBusinessLogic reduces, moving from
 * Init to Content, Confirm and Error.
 */
package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.SessionCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * States, actions and effects of the phone-call confirmation screen. A null next session type
 * means no other way of receiving the code is available.
 */
interface PhoneCall {

    sealed class State {

        data class Init(val processId: String) : State()

        data class InitialError(val processId: String, val failure: Failure) : State()

        /**
         * Content, Confirm and Error carry the same session, next type and typed code, so the
         * reducer moves between them without losing the input.
         */
        data class Content(
            val processId: String,
            val session: SessionCall,
            val nextSessionType: SessionType?,
            val code: String,
        ) : State()

        data class Confirm(
            val processId: String,
            val session: SessionCall,
            val nextSessionType: SessionType?,
            val code: String,
        ) : State()

        /**
         * Here session.attemptsLeft already holds the count left after the refused attempt.
         */
        data class Error(
            val processId: String,
            val session: SessionCall,
            val nextSessionType: SessionType?,
            val code: String,
            val failure: Failure,
        ) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionCall) : Action()
        data class SessionStartFail(val failure: Failure) : Action()
        object ConfirmSuccess : Action()
        /**
         * attemptsLeft is one lower only for InvalidCodeFailure. Other refusals keep the count,
         * and failures outside ConfirmAttemptFailure arrive as TechnicalFail instead.
         */
        data class ConfirmFail(val failure: Failure, val attemptsLeft: Int) : Action()
        /**
         * Raw input. The interactor answers it with UpdateCode when the length differs from the
         * session's codeLength and with ConfirmCode when they match.
         */
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        data class TechnicalFail(val failure: Failure) : Action()
        object RestartSession : Action()
        object ForwardToNextAvailableSession : Action()
        /**
         * Sent once from the controller's LaunchedEffect. In Init it also starts the call request.
         */
        object SendAnalyticsForScreen : Action()
    }

    sealed class Effect {
        data class OpenNextAvailableSession(val nextSessionType: SessionType?) : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ConfirmPhoneCallSuccess : Effect()
    }

    /** Reports analytics for each action the screen handles in a state. */
    interface AnalyticsLogger {
        /**
         * Called with the state as it was before the action is reduced.
         */
        operator fun invoke(state: State, action: Action)
    }
}

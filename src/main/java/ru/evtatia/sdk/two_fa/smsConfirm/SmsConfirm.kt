/*
 * Declares the contract of the SMS confirmation screen. Init waits for the session, Content holds
 * the typed code, Confirm marks a code under confirmation, and Error keeps the failure together
 * with the session and the code.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * States, actions and effects of the SMS confirmation screen.
 */
interface SmsConfirm {

    /**
     * isEnabledProgressIndicator is false in every state except Confirm, which overrides it.
     */
    sealed class State {

        /** The progress indicator is shown while an entered code is being confirmed. */
        open val isEnabledProgressIndicator: Boolean get() = false

        data class Init(val processId: String) : State()

        data class InitialError(val processId: String, val failure: Failure) : State()

        data class Content(
            val processId: String,
            val session: SessionSms,
            val confirmCode: String,
        ) : State()

        data class Confirm(
            val processId: String,
            val session: SessionSms,
            val confirmCode: String,
        ) : State() {
            override val isEnabledProgressIndicator: Boolean get() = true
        }

        /**
         * Error keeps the typed code along with the failure, so a refused attempt does not clear
         * the input.
         */
        data class Error(
            val processId: String,
            val session: SessionSms,
            val confirmCode: String,
            val failure: Failure,
        ) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionSms) : Action()
        data class SessionStartFail(val failure: Failure) : Action()
        object RestartSession : Action()
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: Failure, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: Failure) : Action()
        object ShowHelp : Action()
        /**
         * Carries the process type, but SmsConfirmAnalytics logs the same event whatever it holds.
         */
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        object ConfirmSmsSuccess : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
        object ShowHelp : Effect()
    }

    /** Reports analytics for each action the screen handles in a state. */
    interface AnalyticsLogger {
        /**
         * SmsConfirmAnalytics implements this and reacts only to SendAnalyticsForScreen.
         */
        operator fun invoke(state: State, action: Action)
    }
}

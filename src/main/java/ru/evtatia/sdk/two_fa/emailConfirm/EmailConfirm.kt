/*
 * Declares the vocabulary of the email confirmation screen: its states, the actions that move
 * between them, one-shot effects for navigation and failures, and an analytics hook. Every state
 * carries processId. Content, Confirm and Error also carry the SessionEmail and the typed code, so
 * moving between them loses no input.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * States, actions and effects of the email confirmation screen.
 */
interface EmailConfirm {

    sealed class State {

        /**
         * Before a session exists; only the process id is known.
         */
        data class Init(val processId: String) : State()

        /**
         * Starting the session failed, so there is no SessionEmail, only the failure.
         */
        data class InitialError(val processId: String, val failure: Failure) : State()

        data class Content(
            val processId: String,
            val session: SessionEmail,
            val confirmCode: String,
            val enableConfirmAction: Boolean,
        ) : State()

        /**
         * Same data as Content without the enable flag; the code has been submitted.
         */
        data class Confirm(
            val processId: String,
            val session: SessionEmail,
            val confirmCode: String,
        ) : State()

        /**
         * A failure met after the session exists, kept together with the session and the typed
         * code.
         */
        data class Error(
            val processId: String,
            val session: SessionEmail,
            val confirmCode: String,
            val failure: Failure,
        ) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionEmail) : Action()
        data class SessionStartFail(val failure: Failure) : Action()
        object RestartSession : Action()
        data class CodeChanged(val confirmCode: String) : Action()
        data class UpdateCode(val confirmCode: String, val enableConfirmAction: Boolean) : Action()
        object ConfirmCode : Action()
        object ConfirmSuccess : Action()
        /**
         * attemptsLeft arrives already adjusted, for example 3 before a wrong code gives 2.
         */
        data class ConfirmFail(val failure: Failure, val attemptsLeft: Int) : Action()
        data class TechnicalFailure(val failure: Failure) : Action()
        object ShowHelp : Action()
    }

    sealed class Effect {
        object NavigateToNext : Effect()
        object NavigateToHelp : Effect()
        data class ShowTechnicalFailure(val failure: Failure) : Effect()
    }

    /** Reports analytics for each action the screen handles in a state. */
    interface AnalyticsLogger {
        /**
         * As an operator, a logger is called as logger(state, action).
         */
        operator fun invoke(state: State, action: Action)
    }
}

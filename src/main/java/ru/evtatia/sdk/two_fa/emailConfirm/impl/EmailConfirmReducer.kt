/*
 * Reduces the two-factor email confirmation flow: each incoming action is matched against the
 * current screen state (Init, InitialError, Content, Error or Confirm) and yields the next state
 * plus a block of follow-up work. Inside that block, input steps produce further actions, either
 * by pushing a state to the view through showState, by waiting on source, or by calling the
 * interactor. Output steps emit one-shot effects such as navigation. Actions a state doesn't
 * handle fall through to Out.skip, so they leave the state as it is.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import mvi.input
import mvi.Out
import mvi.output
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/**
 * Acts as a plain function from (state, action) to Out. showState returns an Action, so rendering
 * a state also supplies the next action, while source is used when the reducer just waits for
 * input. analyticsLogger is optional.
 */
internal class EmailConfirmReducer(
    private val showState: suspend (EmailConfirm.State) -> EmailConfirm.Action,
    private val showEffect: suspend (EmailConfirm.Effect) -> Unit,
    private val source: suspend () -> EmailConfirm.Action,
    private val interactor: EmailConfirmInteractor,
    private val analyticsLogger: EmailConfirm.AnalyticsLogger?,
) : (EmailConfirm.State, EmailConfirm.Action) -> Out<EmailConfirm.State, EmailConfirm.Action> {

    override fun invoke(state: EmailConfirm.State, action: EmailConfirm.Action): Out<EmailConfirm.State, EmailConfirm.Action> {
        // Every transition is logged before dispatch, with the old state and the incoming action;
        // a null logger skips this.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is EmailConfirm.State.Init -> reduceInit(state, action)
            is EmailConfirm.State.InitialError -> reduceInitialError(state, action)
            is EmailConfirm.State.Content -> reduceContent(state, action)
            is EmailConfirm.State.Error -> reduceError(state, action)
            is EmailConfirm.State.Confirm -> reduceConfirm(state, action)
        }
    }

    /**
     * A started session opens Content with an empty code and the confirm action disabled; a failed
     * start moves to InitialError with the failure.
     */
    private fun reduceInit(state: EmailConfirm.State.Init, action: EmailConfirm.Action): Out<EmailConfirm.State, EmailConfirm.Action> = when (action) {
        is EmailConfirm.Action.SessionStartSuccess -> Out(
            EmailConfirm.State.Content(state.processId, action.session, "", false)
        ) {
            input {
                // this.state is the receiver's state, not the shadowed Init parameter.
                showState(this.state)
            }
        }
        is EmailConfirm.Action.SessionStartFail -> Out(
            EmailConfirm.State.InitialError(state.processId, action.failure)
        ) {
            input {
                showState(this.state)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * The new Init state is rendered first and only then is the session restarted for the same
     * processId.
     */
    private fun reduceInitialError(state: EmailConfirm.State.InitialError, action: EmailConfirm.Action): Out<EmailConfirm.State, EmailConfirm.Action> = when (action) {
        is EmailConfirm.Action.RestartSession -> Out(EmailConfirm.State.Init(state.processId)) {
            input {
                showState(this.state)
            }
            input {
                interactor.restartSession(state.processId)
            }
        }
        else -> Out.skip(state, source)
    }

    private fun reduceContent(state: EmailConfirm.State.Content, action: EmailConfirm.Action): Out<EmailConfirm.State, EmailConfirm.Action> = when (action) {
        is EmailConfirm.Action.CodeChanged -> Out(state) {
            // The state stays as it is here; the derived UpdateCode action does the actual write,
            // so rendering happens in one place. For example, with codeLength 6, "12345" gives
            // false and "123456" gives true.
            input {
                // the confirm action is enabled once the code reaches the session's code length
                EmailConfirm.Action.UpdateCode(
                    action.confirmCode,
                    action.confirmCode.length >= state.session.codeLength
                )
            }
            input(source)
        }

        is EmailConfirm.Action.UpdateCode -> Out(
            state.copy(
                confirmCode = action.confirmCode,
                enableConfirmAction = action.enableConfirmAction
            )
        ) {
            input {
                showState(this.state)
            }
        }

        is EmailConfirm.Action.ConfirmCode -> Out(
            EmailConfirm.State.Confirm(
                processId = state.processId,
                session = state.session,
                confirmCode = state.confirmCode
            )
        ) {
            // The Confirm state is shown before the request runs. The code sent is the old Content
            // parameter's confirmCode, meaning the value from the last UpdateCode, together with
            // the session's attemptsLeft.
            input {
                showState(this.state)
            }
            input {
                interactor.confirmCode(
                    processId = state.processId,
                    confirmCode = state.confirmCode,
                    attempts = state.session.attemptsLeft
                )
            }
        }

        is EmailConfirm.Action.ShowHelp -> Out(state) {
            // Help is a one-shot effect; the state is kept and the reducer goes back to waiting on
            // source.
            output {
                showEffect(EmailConfirm.Effect.NavigateToHelp)
            }
            input(source)
        }

        is EmailConfirm.Action.RestartSession -> Out(EmailConfirm.State.Init(state.processId)) {
            input {
                showState(this.state)
            }
            input {
                interactor.restartSession(state.processId)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Error has no ConfirmCode branch, so confirming is skipped until the code is edited and
     * UpdateCode brings the flow back to Content.
     */
    private fun reduceError(state: EmailConfirm.State.Error, action: EmailConfirm.Action): Out<EmailConfirm.State, EmailConfirm.Action> = when (action) {
        is EmailConfirm.Action.CodeChanged -> Out(state) {
            input {
                EmailConfirm.Action.UpdateCode(
                    confirmCode = action.confirmCode,
                    enableConfirmAction = action.confirmCode.length >= state.session.codeLength
                )
            }
            input(source)
        }

        is EmailConfirm.Action.UpdateCode -> Out(
            EmailConfirm.State.Content(
                processId = state.processId,
                session = state.session,
                confirmCode = action.confirmCode,
                enableConfirmAction = action.enableConfirmAction
            )
        ) {
            input {
                showState(this.state)
            }
        }

        is EmailConfirm.Action.ShowHelp -> Out(state) {
            output {
                showEffect(EmailConfirm.Effect.NavigateToHelp)
            }
            input(source)
        }

        is EmailConfirm.Action.RestartSession -> Out(EmailConfirm.State.Init(state.processId)) {
            input {
                showState(this.state)
            }
            input {
                interactor.restartSession(state.processId)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Only outcomes of the pending confirmation are handled; other actions are skipped while the
     * request is in flight.
     */
    private fun reduceConfirm(state: EmailConfirm.State.Confirm, action: EmailConfirm.Action): Out<EmailConfirm.State, EmailConfirm.Action> = when (action) {
        is EmailConfirm.Action.ConfirmSuccess -> Out(state) {
            output {
                showEffect(EmailConfirm.Effect.NavigateToNext)
            }
            input(source)
        }

        is EmailConfirm.Action.ConfirmFail -> Out(
            EmailConfirm.State.Error(
                processId = state.processId,
                session = state.session.copy(attemptsLeft = action.attemptsLeft),
                confirmCode = state.confirmCode,
                failure = action.failure
            )
        ) {
            input {
                showState(this.state)
            }
        }

        is EmailConfirm.Action.TechnicalFailure -> Out(
            EmailConfirm.State.Content(
                processId = state.processId,
                session = state.session,
                confirmCode = state.confirmCode,
                enableConfirmAction = true
            )
        ) {
            output {
                showEffect(EmailConfirm.Effect.ShowTechnicalFailure(action.failure))
            }
            input {
                showState(this.state)
            }
        }

        else -> Out.skip(state, source)
    }
}

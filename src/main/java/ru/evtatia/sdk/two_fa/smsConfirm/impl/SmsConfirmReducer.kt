/*
 * Drives an SMS code confirmation screen as a state machine. invoke takes each (state, action)
 * pair, logs it, then hands it to a per-state reducer that picks the next state and a block of
 * follow-up work. Those blocks render through showState, whose result is the next action, call the
 * interactor to start a session or check a code, emit one-off effects through showEffect, or wait
 * on source. Init moves to Content or InitialError once a session starts, and Content moves to
 * Confirm when a code is submitted. Confirm falls back to Content on a technical failure or to
 * Error on a rejected code, and a restart from InitialError, Content or Error returns to Init with
 * the same processId.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * The reducer is itself the (state, action) -> Out function, so the mvi loop can call it directly;
 * showState returns an Action, so rendering also yields what happens next.
 */
internal class SmsConfirmReducer(
    val showState: suspend (SmsConfirm.State) -> SmsConfirm.Action,
    val showEffect: suspend (SmsConfirm.Effect) -> Unit,
    private val source: suspend () -> SmsConfirm.Action,
    val interactor: SmsConfirmInteractor,
    private val analyticsLogger: SmsConfirm.AnalyticsLogger?,
) : (SmsConfirm.State, SmsConfirm.Action) -> Out<SmsConfirm.State, SmsConfirm.Action> {

    override fun invoke(
        state: SmsConfirm.State,
        action: SmsConfirm.Action,
    ): Out<SmsConfirm.State, SmsConfirm.Action> {
        // The logger sees the state the action arrived in, before any transition, for every action
        // including ones later skipped; a null logger turns logging off.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is SmsConfirm.State.Init -> reduceInit(state, action)
            is SmsConfirm.State.InitialError -> reduceInitialError(state, action)
            is SmsConfirm.State.Confirm -> reduceConfirm(state, action)
            is SmsConfirm.State.Content -> reduceContent(state, action)
            is SmsConfirm.State.Error -> reduceError(state, action)
        }
    }

    private fun reduceInit(
        state: SmsConfirm.State.Init,
        action: SmsConfirm.Action
    ): Out<SmsConfirm.State, SmsConfirm.Action> =
        when (action) {
            is SmsConfirm.Action.SessionStartSuccess -> {
                // A new session starts with an empty code, and the session object comes from the
                // action.
                val nextState =
                    SmsConfirm.State.Content(state.processId, action.session, "")
                Out(nextState) {
                    onSessionStartSuccess()
                }
            }

            is SmsConfirm.Action.SessionStartFail -> {
                val nextState =
                    SmsConfirm.State.InitialError(state.processId, action.failure)
                Out(nextState) {
                    onSessionStartFail()
                }
            }

            else -> {
                // Actions Init does not expect leave the state as it is, and source is passed to
                // Out.skip to supply the next action.
                Out.skip(state, source)
            }
        }

    private fun reduceInitialError(
        state: SmsConfirm.State.InitialError,
        action: SmsConfirm.Action
    ): Out<SmsConfirm.State, SmsConfirm.Action> =
        when (action) {
            is SmsConfirm.Action.RestartSession -> {
                val nextState = SmsConfirm.State.Init(state.processId)
                Out(nextState) {
                    onInitialErrorRestart(state)
                }
            }

            else -> {
                Out.skip(state, source)
            }
        }

    private fun reduceContent(
        state: SmsConfirm.State.Content,
        action: SmsConfirm.Action
    ): Out<SmsConfirm.State, SmsConfirm.Action> =
        when (action) {
            is SmsConfirm.Action.CodeChanged -> {
                // The state is kept as it is here, and the block re-dispatches the typed code.
                // With codeLength 6, "12345" becomes UpdateCode and stays in Content, while
                // "123456" becomes ConfirmCode and moves to Confirm.
                val nextState = state
                Out(nextState) {
                    onContentCodeChanged(action, state)
                }
            }

            is SmsConfirm.Action.ConfirmCode -> {
                // Confirm keeps the submitted code and the session, whose attemptsLeft is passed
                // to the interactor.
                val nextState =
                    SmsConfirm.State.Confirm(state.processId, state.session, action.code)
                Out(nextState) {
                    onContentConfirmCode(state, action)
                }
            }

            is SmsConfirm.Action.RestartSession -> {
                val nextState = SmsConfirm.State.Init(state.processId)
                Out(nextState) {
                    onContentRestart(state)
                }
            }

            is SmsConfirm.Action.UpdateCode -> {
                // copy keeps processId and session and changes only the stored code.
                val nextState =
                    state.copy(confirmCode = action.code)
                Out(nextState) {
                    onContentUpdateCode()
                }
            }

            is SmsConfirm.Action.ShowHelp -> {
                val nextState = state
                Out(nextState) {
                    onContentShowHelp()
                }
            }

            else -> {
                Out.skip(state, source)
            }
        }

    private fun reduceConfirm(
        state: SmsConfirm.State.Confirm,
        action: SmsConfirm.Action
    ): Out<SmsConfirm.State, SmsConfirm.Action> =
        when (action) {
            is SmsConfirm.Action.ConfirmCode -> {
                // A repeated ConfirmCode while already confirming stays in Confirm and calls the
                // interactor again with the same attemptsLeft.
                val nextState = state
                Out(nextState) {
                    onConfirmCode(state, action)
                }
            }

            is SmsConfirm.Action.ConfirmSuccess -> {
                // Success stays in Confirm; the outcome leaves the reducer only through the
                // ConfirmSmsSuccess effect.
                val nextState = state
                Out(nextState) {
                    onConfirmSuccess()
                }
            }

            is SmsConfirm.Action.TechnicalFail -> {
                // A technical failure returns to Content with the code cleared and the session
                // untouched, so attemptsLeft keeps its old value.
                val nextState =
                    SmsConfirm.State.Content(state.processId, state.session, "")
                Out(nextState) {
                    onTechnicalFail(action)
                }
            }

            is SmsConfirm.Action.ConfirmFail -> {
                // The attemptsLeft carried by the action replaces the session's count. For
                // example, a session at 3 and a failure reporting 2 leads to Error with 2 and an
                // empty code, with the failure kept in the state.
                val nextState =
                    SmsConfirm.State.Error(
                        state.processId,
                        state.session.copy(attemptsLeft = action.attemptsLeft),
                        "",
                        action.failure
                    )
                Out(nextState) {
                    onConfirmFail()
                }
            }

            else -> {
                Out.skip(state, source)
            }
        }


    private fun reduceError(
        state: SmsConfirm.State.Error,
        action: SmsConfirm.Action
    ): Out<SmsConfirm.State, SmsConfirm.Action> =
        when (action) {
            is SmsConfirm.Action.RestartSession -> {
                val nextState = SmsConfirm.State.Init(state.processId)
                Out(nextState) {
                    onErrorRestart(state)
                }
            }

            is SmsConfirm.Action.CodeChanged -> {
                // Typing after an error leaves Error at once, with the typed code stored in
                // Content; the block then applies the same length check as in Content.
                val nextState =
                    SmsConfirm.State.Content(state.processId, state.session, action.code)
                Out(nextState) {
                    onErrorCodeChanged(action, state)
                }
            }

            is SmsConfirm.Action.ShowHelp -> {
                val nextState = state
                Out(nextState) {
                    onErrorShowHelp()
                }
            }

            else -> {
                Out.skip(state, source)
            }
        }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onSessionStartSuccess() {
        input {
            showState(state)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onSessionStartFail() {
        input {
            showState(state)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onInitialErrorRestart(
        state: SmsConfirm.State.InitialError
    ) {
        // The context's state is rendered, not the InitialError parameter. The second block starts
        // a session for the same processId, and its returned action arrives in Init, which handles
        // only SessionStartSuccess and SessionStartFail.
        input {
            showState(this.state)
        }
        input {
            interactor.startSession(state.processId)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onContentRestart(
        state: SmsConfirm.State.Content
    ) {
        input {
            showState(this.state)
        }
        input {
            interactor.startSession(state.processId)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onContentShowHelp() {
        // The state is unchanged and nothing needs rendering, so after the effect the next action
        // comes from source.
        output {
            showEffect(SmsConfirm.Effect.ShowHelp)
        }
        input(source)
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onErrorShowHelp() {
        output {
            showEffect(SmsConfirm.Effect.ShowHelp)
        }
        input(source)
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onContentUpdateCode() {
        input {
            showState(state)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onContentConfirmCode(
        state: SmsConfirm.State.Content,
        action: SmsConfirm.Action.ConfirmCode
    ) {
        input {
            showState(this.state)
        }
        input {
            // processId and attemptsLeft come from the Content parameter, the state before the
            // move to Confirm.
            interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onErrorRestart(
        state: SmsConfirm.State.Error
    ) {
        input {
            showState(this.state)
        }
        input {
            interactor.startSession(state.processId)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onErrorCodeChanged(
        action: SmsConfirm.Action.CodeChanged,
        state: SmsConfirm.State.Error
    ) {
        input {
            showState(this.state)
        }
        input {
            // a code of full length is confirmed right away, a shorter one is only stored
            val code = action.code
            // codeLength comes from the session that Error keeps, the same one the new Content
            // state carries.
            if (code.length == state.session.codeLength)
                SmsConfirm.Action.ConfirmCode(code)
            else
                SmsConfirm.Action.UpdateCode(code)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onConfirmFail() {
        input {
            showState(state)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onConfirmSuccess() {
        output {
            showEffect(SmsConfirm.Effect.ConfirmSmsSuccess)
        }
        // After success nothing is rendered again; any further action comes only from source.
        input(source)
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onTechnicalFail(
        action: SmsConfirm.Action.TechnicalFail
    ) {
        // The failure is shown as an effect before the Content state with the cleared code is
        // rendered.
        output {
            showEffect(SmsConfirm.Effect.ShowFailure(action.failure))
        }
        input {
            showState(state)
        }
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onContentCodeChanged(
        action: SmsConfirm.Action.CodeChanged,
        state: SmsConfirm.State.Content
    ) {
        input {
            // a code of full length is confirmed right away, a shorter one is only stored
            val code = action.code
            if (code.length == state.session.codeLength)
                SmsConfirm.Action.ConfirmCode(code)
            else
                SmsConfirm.Action.UpdateCode(code)
        }
        // Unlike the Error path, no showState happens here, since the Content state did not change
        // before the code is re-dispatched.
        input(source)
    }

    private fun Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>.onConfirmCode(
        state: SmsConfirm.State.Confirm,
        action: SmsConfirm.Action.ConfirmCode
    ) {
        // No render precedes this call, since the state is already Confirm.
        input {
            interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft)
        }
        input(source)
    }
}

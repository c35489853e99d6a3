package ru.evtatia.sdk.two_fa.emailConfirm.impl

import nr0.e_2
import nr0.o_2
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/**
 * Each state handles only the actions listed in its branch. Any other action keeps the state
 * unchanged and is passed to source.
 */
internal class EmailConfirmReducer(
    private val showState: suspend (EmailConfirm.State) -> EmailConfirm.Action,
    private val showEffect: suspend (EmailConfirm.Effect) -> Unit,
    private val source: suspend () -> EmailConfirm.Action,
    private val interactor: EmailConfirmInteractor,
    private val analyticsLogger: EmailConfirm.AnalyticsLogger?,
) : (EmailConfirm.State, EmailConfirm.Action) -> o_2 {

    override fun invoke(state: EmailConfirm.State, action: EmailConfirm.Action): o_2 {
        // Logs the incoming state with every action, including ignored ones, before reducing.
        // Nothing is logged when no logger is given.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is EmailConfirm.State.Init -> reduceInit(state, action)
            is EmailConfirm.State.InitialError -> reduceInitialError(state, action)
            is EmailConfirm.State.Content -> reduceContent(state, action)
            is EmailConfirm.State.Error -> reduceError(state, action)
            is EmailConfirm.State.Confirm -> reduceConfirm(state, action)
        }
    }

    private fun reduceInit(state: EmailConfirm.State.Init, action: EmailConfirm.Action) = when (action) {
        is EmailConfirm.Action.SessionStartSuccess -> o_2.c.a(
            EmailConfirm.State.Content(state.processId, action.session, "", false)
        ) {
            // A started session opens Content with an empty code and confirm disabled.
            e_2.f(this) {
                showState(c())
            }
        }
        is EmailConfirm.Action.SessionStartFail -> o_2.c.a(
            EmailConfirm.State.InitialError(state.processId, action.failure)
        ) {
            e_2.f(this) {
                showState(c())
            }
        }
        else -> o_2.c.b(state, source)
    }

    private fun reduceInitialError(state: EmailConfirm.State.InitialError, action: EmailConfirm.Action) = when (action) {
        is EmailConfirm.Action.RestartSession -> o_2.c.a(EmailConfirm.State.Init(state.processId)) {
            // Restarting keeps only the processId. The session, code and failure are dropped until
            // a new session starts.
            e_2.f(this) {
                showState(c())
            }
            e_2.f(this) {
                interactor.restartSession(state.processId)
            }
        }
        else -> o_2.c.b(state, source)
    }

    private fun reduceContent(state: EmailConfirm.State.Content, action: EmailConfirm.Action) = when (action) {
        is EmailConfirm.Action.CodeChanged -> o_2.c.a(state) {
            e_2.f(this) {
                // the confirm action is enabled once the code reaches the session's code length
                EmailConfirm.Action.UpdateCode(
                    action.confirmCode,
                    action.confirmCode.length >= state.session.codeLength
                )
            }
            e_2.f(this, source)
        }

        is EmailConfirm.Action.UpdateCode -> o_2.c.a(
            state.copy(
                confirmCode = action.confirmCode,
                enableConfirmAction = action.enableConfirmAction
            )
        ) {
            e_2.f(this) {
                showState(c())
            }
        }

        is EmailConfirm.Action.ConfirmCode -> o_2.c.a(
            EmailConfirm.State.Confirm(
                processId = state.processId,
                session = state.session,
                confirmCode = state.confirmCode
            )
        ) {
            e_2.f(this) {
                showState(c())
            }
            e_2.f(this) {
                // Sends the code and attempts from the Content being left, which equal those
                // copied into Confirm.
                interactor.confirmCode(
                    processId = state.processId,
                    confirmCode = state.confirmCode,
                    attempts = state.session.attemptsLeft
                )
            }
        }

        is EmailConfirm.Action.ShowHelp -> o_2.c.a(state) {
            e_2.i(this) {
                showEffect(EmailConfirm.Effect.NavigateToHelp)
            }
            e_2.f(this, source)
        }

        is EmailConfirm.Action.RestartSession -> o_2.c.a(EmailConfirm.State.Init(state.processId)) {
            e_2.f(this) {
                showState(c())
            }
            e_2.f(this) {
                interactor.restartSession(state.processId)
            }
        }
        else -> o_2.c.b(state, source)
    }

    private fun reduceError(state: EmailConfirm.State.Error, action: EmailConfirm.Action) = when (action) {
        is EmailConfirm.Action.CodeChanged -> o_2.c.a(state) {
            // Uses the same threshold as Content. With codeLength 6, "12345" keeps confirm
            // disabled and "123456" enables it. Longer input also enables it, since the check is
            // >=.
            e_2.f(this) {
                EmailConfirm.Action.UpdateCode(
                    confirmCode = action.confirmCode,
                    enableConfirmAction = action.confirmCode.length >= state.session.codeLength
                )
            }
            e_2.f(this, source)
        }

        is EmailConfirm.Action.UpdateCode -> o_2.c.a(
            EmailConfirm.State.Content(
                processId = state.processId,
                session = state.session,
                confirmCode = action.confirmCode,
                enableConfirmAction = action.enableConfirmAction
            )
        ) {
            // Editing the code in Error drops the failure and returns to Content.
            e_2.f(this) {
                showState(c())
            }
        }

        is EmailConfirm.Action.ShowHelp -> o_2.c.a(state) {
            e_2.i(this) {
                showEffect(EmailConfirm.Effect.NavigateToHelp)
            }
            e_2.f(this, source)
        }

        is EmailConfirm.Action.RestartSession -> o_2.c.a(EmailConfirm.State.Init(state.processId)) {
            e_2.f(this) {
                showState(c())
            }
            e_2.f(this) {
                interactor.restartSession(state.processId)
            }
        }
        else -> o_2.c.b(state, source)
    }

    private fun reduceConfirm(state: EmailConfirm.State.Confirm, action: EmailConfirm.Action) = when (action) {
        is EmailConfirm.Action.ConfirmSuccess -> o_2.c.a(state) {
            // Success leaves the Confirm state unchanged.
            e_2.i(this) {
                showEffect(EmailConfirm.Effect.NavigateToNext)
            }
            e_2.f(this, source)
        }

        is EmailConfirm.Action.ConfirmFail -> o_2.c.a(
            EmailConfirm.State.Error(
                processId = state.processId,
                session = state.session.copy(attemptsLeft = action.attemptsLeft),
                confirmCode = state.confirmCode,
                failure = action.failure
            )
        ) {
            // Attempts left come from the failure, not from decrementing the stored count. The
            // rejected code stays in the Error state.
            e_2.f(this) {
                showState(c())
            }
        }

        is EmailConfirm.Action.TechnicalFailure -> o_2.c.a(
            EmailConfirm.State.Content(
                processId = state.processId,
                session = state.session,
                confirmCode = state.confirmCode,
                enableConfirmAction = true
            )
        ) {
            // A technical failure returns to Content with the entered code and the old attempts
            // count. Confirm is enabled whatever the code length, unlike the length check used for
            // CodeChanged.
            e_2.i(this) {
                showEffect(EmailConfirm.Effect.ShowTechnicalFailure(action.failure))
            }
            e_2.f(this) {
                showState(c())
            }
        }

        else -> o_2.c.b(state, source)
    }
}

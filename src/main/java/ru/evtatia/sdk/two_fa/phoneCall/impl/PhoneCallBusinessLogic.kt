/*
 * Reduces the phone-call screen. Each state and action pair is first reported to the optional
 * analytics logger, then turned into an Out that holds the next state and the steps that produce
 * the next action. Most transitions show the new state, and showState answers with the next
 * action. Interactor calls answer with the session, the code check or the confirmation result.
 * Actions a state does not handle go to Out.skip with the unchanged state and source.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * What the steps of the phone-call confirmation screen work with: showing a state (answered by the
 * next action), showing an effect, the source of user actions and the interactor. It reduces the
 * screen: a started call shows the code form, a code of the session's length is sent at once, and
 * [nextSessionType], when there is one, is offered in place of a new call.
 */
internal class PhoneCallBusinessLogic(
    val showState: suspend (PhoneCall.State) -> PhoneCall.Action,
    val showEffect: suspend (PhoneCall.Effect) -> Unit,
    val source: suspend () -> PhoneCall.Action,
    val interactor: PhoneCallInteractor,
    val analyticsLogger: PhoneCall.AnalyticsLogger?,
    val nextSessionType: SessionType?,
) : (PhoneCall.State, PhoneCall.Action) -> Out<PhoneCall.State, PhoneCall.Action> {

    override fun invoke(state: PhoneCall.State, action: PhoneCall.Action): Out<PhoneCall.State, PhoneCall.Action> {
        analyticsLogger?.invoke(state, action)
        // Example: in Confirm, ConfirmFail(InvalidCodeFailure, 2), which the interactor sends when
        // 3 attempts were left, becomes Error with session.attemptsLeft 2 and the same code.
        // UpdateCode in Error then returns to Content without the failure.
        return when (state) {
            is PhoneCall.State.Init -> when (action) {
                is PhoneCall.Action.SessionStartSuccess -> show(PhoneCall.State.Content(state.processId, action.session, nextSessionType, ""))
                is PhoneCall.Action.SessionStartFail -> show(PhoneCall.State.InitialError(state.processId, action.failure))
                // The shown screen is logged in Init; then the call is asked for.
                is PhoneCall.Action.SendAnalyticsForScreen -> Out(state) { input { interactor.startAuthSession(state.processId) } }
                else -> Out.skip(state, source)
            }
            is PhoneCall.State.InitialError -> when (action) {
                is PhoneCall.Action.RestartSession -> restart(state.processId)
                else -> Out.skip(state, source)
            }
            is PhoneCall.State.Content -> when (action) {
                is PhoneCall.Action.CodeChanged -> Out(state) { input(CheckCode(this@PhoneCallBusinessLogic, action, state)::invoke) }
                is PhoneCall.Action.UpdateCode -> show(state.copy(code = action.code))
                is PhoneCall.Action.ConfirmCode -> Out(PhoneCall.State.Confirm(state.processId, state.session, state.nextSessionType, action.code)) {
                    // Confirm is shown first, which the controller draws as loading, while the
                    // second step is built from this logic, the Content state and the ConfirmCode
                    // action.
                    input { showState(this.state) }
                    input(ConfirmCode(this@PhoneCallBusinessLogic, state, action)::invoke)
                }
                is PhoneCall.Action.RestartSession -> restart(state.processId)
                is PhoneCall.Action.ForwardToNextAvailableSession -> Out(state) {
                    // The state stays Content. The effect step is built from this logic and the
                    // state, and showing the state again waits for the next user action.
                    output(ContentOpenSessionEffect(this@PhoneCallBusinessLogic, state)::invoke)
                    input { showState(this.state) }
                }
                else -> Out.skip(state, source)
            }
            is PhoneCall.State.Confirm -> when (action) {
                is PhoneCall.Action.ConfirmSuccess -> Out(state) {
                    // Only the success effect is emitted. The state is not shown again, and the
                    // next action comes straight from source.
                    output { showEffect(PhoneCall.Effect.ConfirmPhoneCallSuccess) }
                    input(source)
                }
                is PhoneCall.Action.ConfirmFail -> show(
                    PhoneCall.State.Error(state.processId, state.session.copy(attemptsLeft = action.attemptsLeft), state.nextSessionType, state.code, action.failure)
                )
                is PhoneCall.Action.TechnicalFail -> Out(PhoneCall.State.Content(state.processId, state.session, state.nextSessionType, state.code)) {
                    // A technical failure goes back to Content with the typed code kept, and no
                    // Error state is entered, so the form shows no inline message. The effect step
                    // is built from the action.
                    output(ShowFailureEffect(this@PhoneCallBusinessLogic, action)::invoke)
                    input { showState(this.state) }
                }
                else -> Out.skip(state, source)
            }
            is PhoneCall.State.Error -> when (action) {
                is PhoneCall.Action.CodeChanged -> Out(state) { input(ErrorCheckCodeAction(this@PhoneCallBusinessLogic, action, state)::invoke) }
                is PhoneCall.Action.UpdateCode -> show(PhoneCall.State.Content(state.processId, state.session, state.nextSessionType, action.code))
                is PhoneCall.Action.ConfirmCode -> Out(PhoneCall.State.Confirm(state.processId, state.session, state.nextSessionType, action.code)) {
                    input { showState(this.state) }
                    // Unlike the Content branch, this calls the interactor directly, with the
                    // attemptsLeft that ConfirmFail stored in the session.
                    input { interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft) }
                }
                is PhoneCall.Action.RestartSession -> restart(state.processId)
                is PhoneCall.Action.ForwardToNextAvailableSession -> Out(state) {
                    output(ErrorOpenSessionEffect(this@PhoneCallBusinessLogic, state)::invoke)
                    input { showState(this.state) }
                }
                else -> Out.skip(state, source)
            }
        }
    }

    /**
     * The shown state is answered with the next action by showState.
     */
    private fun show(state: PhoneCall.State): Out<PhoneCall.State, PhoneCall.Action> = Out(state) { input { showState(this.state) } }

    /** A new call: back to Init, which waits for the started session. */
    private fun restart(processId: String): Out<PhoneCall.State, PhoneCall.Action> = Out(PhoneCall.State.Init(processId)) {
        // A restart drops the typed code and the failure, and a new SessionStartSuccess rebuilds
        // Content with an empty code.
        input { showState(this.state) }
        input { interactor.startAuthSession(processId) }
    }
}

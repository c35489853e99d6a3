/*
 * Decides, for each action and the current state, the next state of the QR request screen and what
 * runs after it: the screen's reply to a shown state, an interactor call, or an effect and then a
 * wait on source. LoadInfo and Confirm both move to Loading and start an interactor call, and that
 * call's result comes back as the next action. Every state carries the process id, so actions that
 * carry none (InfoLoaded, InfoFailed, AcceptFailed, Retry) take it from the state.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.qrAuth.info.AcceptFailed
import ru.evtatia.sdk.auth.qrAuth.info.Accepted
import ru.evtatia.sdk.auth.qrAuth.info.Close
import ru.evtatia.sdk.auth.qrAuth.info.Confirm
import ru.evtatia.sdk.auth.qrAuth.info.Decline
import ru.evtatia.sdk.auth.qrAuth.info.ErrorAccept
import ru.evtatia.sdk.auth.qrAuth.info.ErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.Failed
import ru.evtatia.sdk.auth.qrAuth.info.Finished
import ru.evtatia.sdk.auth.qrAuth.info.InfoFailed
import ru.evtatia.sdk.auth.qrAuth.info.InfoLoaded
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo
import ru.evtatia.sdk.auth.qrAuth.info.Loaded
import ru.evtatia.sdk.auth.qrAuth.info.Loading
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoEffect
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoState
import ru.evtatia.sdk.auth.qrAuth.info.Retry
import ru.evtatia.sdk.auth.qrAuth.info.Succeeded

/**
 * Reads the request, approves it on Confirm (again on Retry after a failed approval) and ends the
 * screen on Close or Decline. A request that breaks the service's rules goes to the failure screen.
 */
internal class QrAuthInfoBusinessLogic(
    private val showState: suspend (QrAuthInfoState) -> QrAuthInfo.Action,
    private val showEffect: suspend (QrAuthInfoEffect) -> Unit,
    private val source: suspend () -> QrAuthInfo.Action,
    private val interactor: QrAuthInfoInteractor,
) : (QrAuthInfoState, QrAuthInfo.Action) -> Out<QrAuthInfoState, QrAuthInfo.Action> {

    /**
     * Only Loading may hold a null id. The result actions pass it through orEmpty, so the later
     * states always get a non-null String.
     */
    override fun invoke(state: QrAuthInfoState, action: QrAuthInfo.Action): Out<QrAuthInfoState, QrAuthInfo.Action> {
        // This when has no else branch because it lists all four state classes.
        val processId = when (state) {
            is Loading -> state.processId
            is Loaded -> state.processId
            is ErrorInfo -> state.processId
            is ErrorAccept -> state.processId
        }
        // Only Retry looks at the state: it approves again only from ErrorAccept, and otherwise
        // hands the unchanged state to Out.skip with source. An info failure of
        // RulesViolationFailure kind leaves the state as it is and sends Failed. Any other info
        // failure shows ErrorInfo, whose screen offers only Close.
        return when (action) {
            is LoadInfo -> Out(Loading(action.processId)) {
                // Shows Loading first, then turns the interactor's loadInfo result into the next
                // action.
                input { showState(this.state) }
                input { interactor.loadInfo(action.processId) }
            }
            is InfoLoaded -> show(Loaded(processId.orEmpty(), action.info))
            is InfoFailed -> if (action.failure is RulesViolationFailure) {
                effect(state, Failed(action.failure))
            } else {
                show(ErrorInfo(processId.orEmpty(), action.failure))
            }
            is Confirm -> accept(action.processId)
            is Retry -> if (state is ErrorAccept) accept(state.processId) else Out.skip(state, source)
            is Accepted -> effect(state, Succeeded)
            is AcceptFailed -> show(ErrorAccept(processId.orEmpty(), action.failure))
            is Close, is Decline -> effect(state, Finished)
        }
    }

    /**
     * Confirm and Retry share this path: Loading with the id, the screen's reply, and the
     * interactor's accept result as the next action.
     */
    private fun accept(processId: String): Out<QrAuthInfoState, QrAuthInfo.Action> = Out(Loading(processId)) {
        input { showState(this.state) }
        input { interactor.accept(processId) }
    }

    /**
     * Only shows the state and waits for the screen's reply; nothing else is started.
     */
    private fun show(state: QrAuthInfoState): Out<QrAuthInfoState, QrAuthInfo.Action> = Out(state) {
        input { showState(this.state) }
    }

    /**
     * Keeps the state and sends a one-time effect (Failed, Succeeded or Finished). The next action
     * then comes from source rather than from the screen.
     */
    private fun effect(state: QrAuthInfoState, effect: QrAuthInfoEffect): Out<QrAuthInfoState, QrAuthInfo.Action> = Out(state) {
        output { showEffect(effect) }
        input(source)
    }
}

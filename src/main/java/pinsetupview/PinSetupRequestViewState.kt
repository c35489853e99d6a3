/*
 * Moxy view state for PinSetupRequestView, with the record-then-deliver steps shared in one
 * private apply helper. Each override builds its command and passes a lambda that makes the same
 * call on a live view; the command itself is what viewCommands stores for later replay.
 * setCanChangePassword is kept as its latest value, while finishPinSetup and closeView use
 * OneExecutionStateStrategy.
 */
package pinsetupview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records PinSetupRequestView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PinSetupRequestViewState : MvpViewState<PinSetupRequestView>(), PinSetupRequestView {

    override fun setCanChangePassword(canChangePassword: Boolean) {
        apply(SetCanChangePasswordCommand(canChangePassword)) { it.setCanChangePassword(canChangePassword) }
    }

    override fun finishPinSetup() {
        apply(FinishPinSetupCommand()) { it.finishPinSetup() }
    }

    override fun closeView() {
        apply(CloseViewCommand()) { it.closeView() }
    }

    /**
     * Live views are called through the lambda, and only the command goes to viewCommands; with no
     * view attached, the helper returns before afterApply.
     */
    private fun apply(command: ViewCommand<PinSetupRequestView>, call: (PinSetupRequestView) -> Unit) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCanChangePasswordCommand(val canChangePassword: Boolean) : ViewCommand<PinSetupRequestView>("setCanChangePassword", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinSetupRequestView) = mvpView.setCanChangePassword(canChangePassword)
    }

    inner class FinishPinSetupCommand : ViewCommand<PinSetupRequestView>("finishPinSetup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinSetupRequestView) = mvpView.finishPinSetup()
    }

    inner class CloseViewCommand : ViewCommand<PinSetupRequestView>("closeView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinSetupRequestView) = mvpView.closeView()
    }
}

/*
 * Every SecurityPinView call is wrapped in a command, the queue applies its strategy first, and
 * only then does the call go to each attached view. showBiometricType, showPasswordSaved and
 * showNextStep are AddToEndSingle, so a reattached view gets the last call of each, in the order
 * those last calls were made. sendResult is Skip and reaches only the views attached when it is
 * sent.
 */
package securitypinview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records SecurityPinView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SecurityPinViewState : MvpViewState<SecurityPinView>(), SecurityPinView {

    override fun showBiometricType(type: Int, canSkip: Boolean) {
        // Both arguments are stored in the command, so a replay repeats the exact pair, for
        // example (2, true). A later call with (2, false) replaces that command entirely.
        val command = ShowBiometricTypeCommand(type, canSkip)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBiometricType(type, canSkip)
        }
        viewCommands.afterApply(command)
    }

    override fun showPasswordSaved() {
        val command = ShowPasswordSavedCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. Under these strategies that step changes nothing, so
        // the stored command still waits for the next view.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPasswordSaved()
        }
        viewCommands.afterApply(command)
    }

    override fun showNextStep() {
        val command = ShowNextStepCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNextStep()
        }
        viewCommands.afterApply(command)
    }

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowBiometricTypeCommand(val type: Int, val canSkip: Boolean) : ViewCommand<SecurityPinView>("showBiometricType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.showBiometricType(type, canSkip)
        }
    }

    inner class ShowPasswordSavedCommand() : ViewCommand<SecurityPinView>("showPasswordSaved", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.showPasswordSaved()
        }
    }

    inner class ShowNextStepCommand() : ViewCommand<SecurityPinView>("showNextStep", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.showNextStep()
        }
    }

    /**
     * Never queued, so a sendResult made with no view attached is lost.
     */
    inner class SendResultCommand(val result: StepResult) : ViewCommand<SecurityPinView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.sendResult(result)
        }
    }
}

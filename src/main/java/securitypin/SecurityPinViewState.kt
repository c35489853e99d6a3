/*
 * Each SecurityPinView call becomes a command that goes to the command queue first and is then
 * applied directly to every attached view. setBiometricType, showPinSet and showBiometricSetup use
 * AddToEndSingleStrategy, so the queue keeps only the latest of each and replays it when a view
 * attaches. completeStep uses SkipStrategy and reaches only the views attached at the moment of
 * the call.
 */
package securitypin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records SecurityPinView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SecurityPinViewState : MvpViewState<SecurityPinView>(), SecurityPinView {

    override fun setBiometricType(type: Int) {
        val command = SetBiometricTypeCommand(type)
        // beforeApply runs even when no view is attached, so the strategy can store the command
        // for replay. A later setBiometricType replaces an earlier one: calling with 1 and then 2
        // leaves only the command for 2 in the queue.
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, and the queued command is
        // what a future view receives.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBiometricType(type)
        }
        viewCommands.afterApply(command)
    }

    override fun showPinSet() {
        val command = ShowPinSetCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPinSet()
        }
        viewCommands.afterApply(command)
    }

    override fun showBiometricSetup() {
        val command = ShowBiometricSetupCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBiometricSetup()
        }
        viewCommands.afterApply(command)
    }

    override fun completeStep(result: ScopeResult) {
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SetBiometricTypeCommand(val type: Int) : ViewCommand<SecurityPinView>("setBiometricType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.setBiometricType(type)
        }
    }

    inner class ShowPinSetCommand() : ViewCommand<SecurityPinView>("showPinSet", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.showPinSet()
        }
    }

    inner class ShowBiometricSetupCommand() : ViewCommand<SecurityPinView>("showBiometricSetup", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.showBiometricSetup()
        }
    }

    /**
     * SkipStrategy keeps nothing, so a completeStep made while no view is attached is dropped
     * rather than delivered later.
     */
    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<SecurityPinView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: SecurityPinView) {
            mvpView.completeStep(result)
        }
    }
}

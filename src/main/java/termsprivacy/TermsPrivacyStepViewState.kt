/*
 * Each method wraps its arguments in a command and lets the command queue apply the method's
 * strategy. It then calls every attached view directly and finishes with afterApply.
 */
package termsprivacy

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records TermsPrivacyStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TermsPrivacyStepViewState : MvpViewState<TermsPrivacyStepView>(), TermsPrivacyStepView {

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        // beforeApply runs before the view check. With SkipStrategy it keeps nothing, so a result
        // sent while no view is attached reaches no view, now or later.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<TermsPrivacyStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacyStepView) {
            mvpView.sendResult(result)
        }
    }

    override fun setAcceptEnabled(isEnable: Boolean) {
        val command = SetAcceptEnabledCommand(isEnable)
        // The command is queued before the view check, so a view that attaches later still
        // receives the enabled state from the last call.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAcceptEnabled(isEnable)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAcceptEnabledCommand(val isEnable: Boolean) : ViewCommand<TermsPrivacyStepView>("setAcceptEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacyStepView) {
            mvpView.setAcceptEnabled(isEnable)
        }
    }
}

/*
 * Each method builds its command, lets viewCommands queue it by its strategy, then calls the
 * attached views directly and finishes with afterApply. checkAllAgreements, setContinueEnabled and
 * setAcceptAllVisible are kept for replay. Each has its own command class, so the latest call of
 * each replaces the earlier one. completeStep reaches only the views attached at that moment.
 */
package view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records TermsPrivacySeparateStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TermsPrivacySeparateStepViewState : MvpViewState<TermsPrivacySeparateStepView>(), TermsPrivacySeparateStepView {

    /**
     * Once queued, checking all agreements is replayed to each view that attaches later, not only
     * to the current one.
     */
    override fun checkAllAgreements() {
        val command = CheckAllAgreementsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.checkAllAgreements()
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, setContinueEnabled(true) then setContinueEnabled(false) leaves only false to
     * replay.
     */
    override fun setContinueEnabled(enabled: Boolean) {
        val command = SetContinueEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setContinueEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun setAcceptAllVisible(visible: Boolean) {
        val command = SetAcceptAllVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAcceptAllVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, SkipStrategy keeps nothing, so the result is lost rather than
     * delivered later.
     */
    override fun completeStep(result: StepResult) {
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

    inner class CheckAllAgreementsCommand() : ViewCommand<TermsPrivacySeparateStepView>("checkAllAgreements", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacySeparateStepView) {
            mvpView.checkAllAgreements()
        }
    }

    /**
     * The argument is held on the command so that a replay passes the same value the presenter
     * sent.
     */
    inner class SetContinueEnabledCommand(val enabled: Boolean) : ViewCommand<TermsPrivacySeparateStepView>("setContinueEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacySeparateStepView) {
            mvpView.setContinueEnabled(enabled)
        }
    }

    inner class SetAcceptAllVisibleCommand(val visible: Boolean) : ViewCommand<TermsPrivacySeparateStepView>("setAcceptAllVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacySeparateStepView) {
            mvpView.setAcceptAllVisible(visible)
        }
    }

    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<TermsPrivacySeparateStepView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacySeparateStepView) {
            mvpView.completeStep(result)
        }
    }
}

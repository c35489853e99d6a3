/*
 * Each method builds its command, offers it to viewCommands before the view check and again after
 * delivery, and calls every attached view directly rather than through the command.
 */
package viewerstate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import support.SupportType
import symptoms.SyteRenResult

/**
 * Records QuestionSymptomsView calls for Moxy; both are skipped when no view is attached.
 */
class QuestionSymptomsViewState : MvpViewState<QuestionSymptomsView>(), QuestionSymptomsView {

    /**
     * For example, a showSupportFragment call made while the screen is detached opens no support
     * fragment, even after the view returns.
     */
    override fun showSupportFragment(supportType: SupportType, questionResult: SyteRenResult) {
        val command = ShowSupportFragmentCommand(supportType, questionResult)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSupportFragment(supportType, questionResult)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every attached view receives the same result object. With none attached, the result is not
     * delivered at all.
     */
    override fun finishWithResult(questionResult: SyteRenResult) {
        val command = FinishWithResultCommand(questionResult)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult(questionResult)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSupportFragmentCommand(val supportType: SupportType, val questionResult: SyteRenResult) :
        ViewCommand<QuestionSymptomsView>("showSupportFragment", SkipStrategy::class.java) {
        override fun apply(mvpView: QuestionSymptomsView) {
            mvpView.showSupportFragment(supportType, questionResult)
        }
    }

    /**
     * The command keeps the result only for Moxy's queue, which SkipStrategy leaves empty, so
     * views receive it through the loop in finishWithResult.
     */
    inner class FinishWithResultCommand(val questionResult: SyteRenResult) :
        ViewCommand<QuestionSymptomsView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(mvpView: QuestionSymptomsView) {
            mvpView.finishWithResult(questionResult)
        }
    }
}

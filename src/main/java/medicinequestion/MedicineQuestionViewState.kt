/*
 * Each method builds a command, lets viewCommands queue it by strategy and then calls every
 * attached view directly. Both AddToEndSingle commands replace an earlier command of their own
 * class, so a view that attaches later sees only the newest question and Next state.
 * finishWithResult is never queued.
 */
package medicinequestion

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records MedicineQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class MedicineQuestionViewState : MvpViewState<MedicineQuestionView>(), MedicineQuestionView {

    override fun setQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = SetQuestionnaireCommand(questionnaire)
        viewCommands.beforeApply(command)
        // Returning here skips only the live call, and the queued command is what a view attaching
        // later receives.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class SetQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<MedicineQuestionView>("setQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MedicineQuestionView) {
            mvpView.setQuestionnaire(questionnaire)
        }
    }

    /**
     * Example: setNextEnabled(true) then setNextEnabled(false) with no view attached leaves only
     * the false command queued, so the next view to attach gets Next disabled.
     */
    override fun setNextEnabled(enabled: Boolean) {
        val command = SetNextEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val enabled: Boolean) : ViewCommand<MedicineQuestionView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MedicineQuestionView) {
            mvpView.setNextEnabled(enabled)
        }
    }

    override fun finishWithResult(result: StepResult) {
        val command = FinishWithResultCommand(result)
        viewCommands.beforeApply(command)
        // With no view attached, the result is dropped, not delayed.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishWithResultCommand(val result: StepResult) : ViewCommand<MedicineQuestionView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(mvpView: MedicineQuestionView) {
            mvpView.finishWithResult(result)
        }
    }
}

/*
 * Each method builds a command that holds its arguments, lets beforeApply queue it as its strategy
 * says, calls the method on every attached view and then calls afterApply. A view that attaches
 * later gets the latest setQuestionnaire and the latest setNextEnabled, in the order they were
 * last called. finishStep reaches only the views attached at the moment, so a result sent while no
 * view is attached is dropped.
 */
package lk

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records SkinQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SkinQuestionViewState : MvpViewState<SkinQuestionView>(), SkinQuestionView {

    override fun setQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = SetQuestionnaireCommand(questionnaire)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class SetQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<SkinQuestionView>("setQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SkinQuestionView) {
            mvpView.setQuestionnaire(questionnaire)
        }
    }

    /**
     * Example: setNextEnabled(false) then setNextEnabled(true) with no view leaves only the true
     * command queued, so Next ends up enabled on the later view.
     */
    override fun setNextEnabled(isEnabled: Boolean) {
        val command = SetNextEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val isEnabled: Boolean) : ViewCommand<SkinQuestionView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SkinQuestionView) {
            mvpView.setNextEnabled(isEnabled)
        }
    }

    /**
     * Skip: nothing is queued, so beforeApply leaves the queue as it was.
     */
    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<SkinQuestionView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: SkinQuestionView) {
            mvpView.finishStep(result)
        }
    }
}

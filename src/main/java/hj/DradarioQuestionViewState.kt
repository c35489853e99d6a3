/*
 * Moxy view state for DradarioQuestionView: each call becomes a command, goes through its strategy
 * on the queue, then to every attached view.
 */
package hj

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records DradarioQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DradarioQuestionViewState : MvpViewState<DradarioQuestionView>(), DradarioQuestionView {

    override fun setQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = SetQuestionnaireCommand(questionnaire)
        // AddToEndSingleStrategy replaces any earlier SetQuestionnaireCommand, so a view attaching
        // later receives only the last questionnaire set.
        viewCommands.beforeApply(command)
        // Returning early also skips afterApply; the queued questionnaire waits for the next view.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class SetQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<DradarioQuestionView>("setQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DradarioQuestionView) {
            mvpView.setQuestionnaire(questionnaire)
        }
    }

    override fun setStepResult(result: StepResult) {
        val command = SetStepResultCommand(result)
        // SkipStrategy never queues the command: with no view attached the result is dropped, and
        // a later view never sees it.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SetStepResultCommand(val result: StepResult) : ViewCommand<DradarioQuestionView>("setStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: DradarioQuestionView) {
            mvpView.setStepResult(result)
        }
    }
}

/*
 * Each call wraps its arguments in a command, gives it to the queue by strategy, returns early
 * when no view is attached, and otherwise forwards it to every view. setQuestionnaire uses
 * AddToEndSingle, so only the latest questionnaire is queued and replayed when a view attaches.
 * setStepResult uses Skip, so nothing is queued and a result sent while detached is dropped.
 */
package kj

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records CycleQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleQuestionViewState : MvpViewState<CycleQuestionView>(), CycleQuestionView {

    override fun setQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = SetQuestionnaireCommand(questionnaire)
        // Removes any earlier setQuestionnaire command before appending this one. Example:
        // questionnaire A then B while detached replays only B.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class SetQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<CycleQuestionView>("setQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleQuestionView) {
            mvpView.setQuestionnaire(questionnaire)
        }
    }

    override fun setStepResult(result: StepResult) {
        val command = SetStepResultCommand(result)
        // SkipStrategy stores nothing here, so the early return below discards the result if no
        // view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command is only built to pass through the queue's strategy, and it is never replayed.
     */
    inner class SetStepResultCommand(val result: StepResult) : ViewCommand<CycleQuestionView>("setStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleQuestionView) {
            mvpView.setStepResult(result)
        }
    }
}

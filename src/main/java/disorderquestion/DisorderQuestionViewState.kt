/*
 * Wraps each DisorderQuestionView call in a Moxy command, lets its strategy update the queue
 * replayed to views that attach later, then forwards it to the attached views. The questionnaire
 * is kept and the result is not.
 */
package disorderquestion

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records DisorderQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DisorderQuestionViewState : MvpViewState<DisorderQuestionView>(), DisorderQuestionView {

    override fun setQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = SetQuestionnaireCommand(questionnaire)
        // Only the newest questionnaire stays queued; an earlier one is removed before this one is
        // appended.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class SetQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<DisorderQuestionView>("setQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DisorderQuestionView) {
            mvpView.setQuestionnaire(questionnaire)
        }
    }

    override fun finishWithResult(result: StepResult) {
        val command = FinishWithResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            // Without a view the result is discarded, since SkipStrategy stored nothing in
            // beforeApply.
            return
        }
        for (view in views) {
            view.finishWithResult(result)
        }
        // For both strategies used here, afterApply leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    inner class FinishWithResultCommand(val result: StepResult) : ViewCommand<DisorderQuestionView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(mvpView: DisorderQuestionView) {
            mvpView.finishWithResult(result)
        }
    }
}

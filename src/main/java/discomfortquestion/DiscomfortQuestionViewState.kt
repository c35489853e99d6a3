/*
 * Wraps each DiscomfortQuestionView call in a Moxy command, updates the replay queue by its
 * strategy, then forwards the call to every attached view. The latest questionnaire and the latest
 * Next state each stay queued and are reapplied whenever a view attaches, but the finishing result
 * is never queued.
 */
package discomfortquestion

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records DiscomfortQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DiscomfortQuestionViewState : MvpViewState<DiscomfortQuestionView>(), DiscomfortQuestionView {

    override fun setQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = SetQuestionnaireCommand(questionnaire)
        // AddToEndSingle drops the previously queued questionnaire and appends this one, so at
        // most one is replayed.
        viewCommands.beforeApply(command)
        // Even without a view the questionnaire is now queued, so the first view to attach still
        // receives it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class SetQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<DiscomfortQuestionView>("setQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscomfortQuestionView) {
            mvpView.setQuestionnaire(questionnaire)
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        val command = SetNextEnabledCommand(isEnabled)
        // Repeated toggles collapse to the last value: setNextEnabled(false) then
        // setNextEnabled(true) leaves only true in the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val isEnabled: Boolean) : ViewCommand<DiscomfortQuestionView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscomfortQuestionView) {
            mvpView.setNextEnabled(isEnabled)
        }
    }

    override fun finishWithResult(result: StepResult) {
        val command = FinishWithResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A result sent while no view is attached is lost, because SkipStrategy queues nothing.
     */
    inner class FinishWithResultCommand(val result: StepResult) : ViewCommand<DiscomfortQuestionView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(mvpView: DiscomfortQuestionView) {
            mvpView.finishWithResult(result)
        }
    }
}

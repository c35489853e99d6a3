/*
 * Each method wraps its call in a command, lets the command queue apply the command's strategy,
 * forwards the call to every attached view, and then reports it as applied. With AddToEndSingle,
 * the queue keeps only the newest showQuestionnaire and the newest setNextEnabled; with Skip,
 * completeStep is never kept.
 */
package conception

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records ConceptionQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ConceptionQuestionViewState : MvpViewState<ConceptionQuestionView>(), ConceptionQuestionView {

    override fun showQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = ShowQuestionnaireCommand(questionnaire)
        // beforeApply runs before the view check, so the command is stored even when no view is
        // attached and is replayed once one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            // afterApply is skipped here because no view received the call.
            return
        }
        for (view in views) {
            view.showQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<ConceptionQuestionView>("showQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConceptionQuestionView) {
            mvpView.showQuestionnaire(questionnaire)
        }
    }

    override fun setNextEnabled(active: Boolean) {
        // For example, setNextEnabled(false) followed by setNextEnabled(true) with no view
        // attached leaves only true to replay.
        val command = SetNextEnabledCommand(active)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(active)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val active: Boolean) : ViewCommand<ConceptionQuestionView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConceptionQuestionView) {
            mvpView.setNextEnabled(active)
        }
    }

    /**
     * Under Skip, a completeStep that arrives while no view is attached is lost.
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

    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<ConceptionQuestionView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: ConceptionQuestionView) {
            mvpView.completeStep(result)
        }
    }
}

/*
 * Each method wraps its argument in a command, lets viewCommands store it by the command's
 * strategy, then calls the same method on every attached view. AddToEndSingleStrategy keeps only
 * the newest command of each class, so a reattached view gets the last questionnaire and
 * next-button state. sendResult uses SkipStrategy and reaches only the views attached at the time
 * of the call.
 */
package wj

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records MentalHealthQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class MentalHealthQuestionViewState : MvpViewState<MentalHealthQuestionView>(), MentalHealthQuestionView {

    override fun showQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = ShowQuestionnaireCommand(questionnaire)
        viewCommands.beforeApply(command)
        // With no view attached, the stored command waits for the next view; if the store step did
        // not come first, the call would be lost.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command holds its argument for replay, and apply repeats the direct call made above.
     */
    inner class ShowQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<MentalHealthQuestionView>("showQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MentalHealthQuestionView) {
            mvpView.showQuestionnaire(questionnaire)
        }
    }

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

    inner class SetNextEnabledCommand(val enabled: Boolean) : ViewCommand<MentalHealthQuestionView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MentalHealthQuestionView) {
            mvpView.setNextEnabled(enabled)
        }
    }

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        // A result sent while no view is attached is dropped, since SkipStrategy stores nothing.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<MentalHealthQuestionView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: MentalHealthQuestionView) {
            mvpView.sendResult(result)
        }
    }
}

/*
 * Each call is wrapped in a command, handed to the command queue, sent to every attached view and
 * then reported back to the queue.
 */
package ck

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records PhysicalQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PhysicalQuestionViewState : MvpViewState<PhysicalQuestionView>(), PhysicalQuestionView {

    override fun showQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = ShowQuestionnaireCommand(questionnaire)
        // The queue sees the command before any view does, so under AddToEndSingle it keeps only
        // the latest questionnaire for views that attach later.
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, and whatever the queue kept is what a later
        // view receives.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showQuestionnaire(questionnaire)
        }
        // Reached only when at least one view got the call, so the strategy can act on a command
        // that was applied.
        viewCommands.afterApply(command)
    }

    /**
     * Moxy replays this through apply when a view attaches.
     */
    inner class ShowQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<PhysicalQuestionView>("showQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhysicalQuestionView) {
            mvpView.showQuestionnaire(questionnaire)
        }
    }

    override fun sendResult(result: StepResult) {
        // Skip keeps nothing in the queue, so a result sent while no view is attached is lost.
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<PhysicalQuestionView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PhysicalQuestionView) {
            mvpView.sendResult(result)
        }
    }
}

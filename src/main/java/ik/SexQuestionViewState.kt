/*
 * Moxy view state for SexQuestionView: each call is wrapped in a command, passed through the
 * queue's strategy, and sent to every attached view; queued commands are replayed when a view
 * attaches.
 */
package ik

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records SexQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SexQuestionViewState : MvpViewState<SexQuestionView>(), SexQuestionView {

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

    inner class SetQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<SexQuestionView>("setQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexQuestionView) {
            mvpView.setQuestionnaire(questionnaire)
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        // AddToEndSingleStrategy matches by command class: setNextEnabled(false) then
        // setNextEnabled(true) with no view leaves one SetNextEnabledCommand(true), and a
        // SetQuestionnaireCommand already queued stays.
        val command = SetNextEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        // With no view, stop after queueing so the view that attaches next gets the state, and
        // skip afterApply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextEnabledCommand(val isEnabled: Boolean) : ViewCommand<SexQuestionView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexQuestionView) {
            mvpView.setNextEnabled(isEnabled)
        }
    }

    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        // SkipStrategy never queues: finishStep with no view attached is lost, so a later attach
        // never finishes the step again.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<SexQuestionView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: SexQuestionView) {
            mvpView.finishStep(result)
        }
    }
}

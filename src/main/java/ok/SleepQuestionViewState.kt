/*
 * Each SleepQuestionView call becomes a ViewCommand that goes to the command queue before any view
 * sees it. It is then forwarded to every attached view and marked applied. The two AddToEndSingle
 * commands keep only their latest instance for replay, so a newly attached view gets the current
 * question and button state.
 */
package ok

import app.onboarding.question.OnBoardingQuestion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records SleepQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SleepQuestionViewState : MvpViewState<SleepQuestionView>(), SleepQuestionView {

    override fun showQuestionnaire(questionnaire: OnBoardingQuestion) {
        val command = ShowQuestionnaireCommand(questionnaire)
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, after beforeApply has let the strategy record
        // the command and without afterApply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showQuestionnaire(questionnaire)
        }
        // Runs only once every attached view has received the call, so the strategy sees the
        // command as delivered.
        viewCommands.afterApply(command)
    }

    inner class ShowQuestionnaireCommand(val questionnaire: OnBoardingQuestion) : ViewCommand<SleepQuestionView>("showQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SleepQuestionView) {
            mvpView.showQuestionnaire(questionnaire)
        }
    }

    override fun setNextButtonEnabled(enableNext: Boolean) {
        val command = SetNextButtonEnabledCommand(enableNext)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextButtonEnabled(enableNext)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNextButtonEnabledCommand(val enableNext: Boolean) : ViewCommand<SleepQuestionView>("setNextButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SleepQuestionView) {
            mvpView.setNextButtonEnabled(enableNext)
        }
    }

    override fun finishStep(stepResult: StepResult) {
        val command = FinishStepCommand(stepResult)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(stepResult)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy nothing is stored, so if no view is attached when finishStep runs, the
     * result never reaches a view.
     */
    inner class FinishStepCommand(val stepResult: StepResult) : ViewCommand<SleepQuestionView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: SleepQuestionView) {
            mvpView.finishStep(stepResult)
        }
    }
}

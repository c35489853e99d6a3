/*
 * Moxy view state for a premium question. Each call records a command in viewCommands and, if
 * views are attached, runs on each of them before afterApply confirms delivery. Question, answers,
 * visibility and availability use AddToEndSingle, so a view attaching later replays only the
 * latest value of each. For example, after setVisible(true) then setVisible(false), it gets just
 * setVisible(false). showResult and finishStep use Skip and reach only views attached at the time
 * of the call.
 */
package premiumquestion

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import questionmodel.OnboardingQuestion
import scope.ScopeResult
import stepresult.StepResult

/**
 * Records PremiumQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PremiumQuestionViewState : MvpViewState<PremiumQuestionView>(), PremiumQuestionView {

    /**
     * showQuestionnaire, showAnswers, setVisible, setAvailable and showResult are declared by
     * QuestionView; only finishStep comes from PremiumQuestionView itself.
     */
    override fun showQuestionnaire(questionnaire: OnboardingQuestion) {
        val command = ShowQuestionnaireCommand(questionnaire)
        viewCommands.beforeApply(command)
        // beforeApply stores the command before this check, so the state survives with no view
        // attached; only delivery is skipped.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowQuestionnaireCommand(val questionnaire: OnboardingQuestion) : ViewCommand<PremiumQuestionView>("showQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PremiumQuestionView) {
            mvpView.showQuestionnaire(questionnaire)
        }
    }

    override fun showAnswers(answers: List<Answer>) {
        val command = ShowAnswersCommand(answers)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAnswers(answers)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAnswersCommand(val answers: List<Answer>) : ViewCommand<PremiumQuestionView>("showAnswers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PremiumQuestionView) {
            mvpView.showAnswers(answers)
        }
    }

    /**
     * setVisible and setAvailable are separate commands, so each keeps its own latest value
     * independently of the other.
     */
    override fun setVisible(visible: Boolean) {
        val command = SetVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVisibleCommand(val visible: Boolean) : ViewCommand<PremiumQuestionView>("setVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PremiumQuestionView) {
            mvpView.setVisible(visible)
        }
    }

    override fun setAvailable(enabled: Boolean) {
        val command = SetAvailableCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAvailable(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAvailableCommand(val enabled: Boolean) : ViewCommand<PremiumQuestionView>("setAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PremiumQuestionView) {
            mvpView.setAvailable(enabled)
        }
    }

    /**
     * showResult also uses Skip, so it behaves like finishStep: no replay and no queueing.
     */
    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<PremiumQuestionView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PremiumQuestionView) {
            mvpView.showResult(result)
        }
    }

    /**
     * If this is called while no view is attached, the result is dropped outright, and no later
     * view finishes the step.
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

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<PremiumQuestionView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: PremiumQuestionView) {
            mvpView.finishStep(result)
        }
    }
}

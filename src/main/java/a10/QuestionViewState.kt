/*
 * Each QuestionView call is wrapped in a command object and handed to the command queue before any
 * view sees it. It is then run on every attached view and passed back through afterApply. What a
 * view attaching later gets depends on the strategy. The questionnaire, answers, visibility and
 * availability each keep only their latest call, while showResult and completeStep are not stored
 * at all. With no view attached, a call returns right after queuing, so only the AddToEndSingle
 * calls survive until a view attaches.
 */
package a10

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import questionmodel.OnboardingQuestion
import scope.ScopeResult

/**
 * Records QuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class QuestionViewState : MvpViewState<QuestionView>(), QuestionView {

    /**
     * beforeApply has to run before the view check, because it is what queues the command. Under
     * AddToEndSingleStrategy it replaces any earlier ShowQuestionnaireCommand, so a view attaching
     * later still gets the last questionnaire.
     */
    override fun showQuestionnaire(questionnaire: OnboardingQuestion) {
        val command = ShowQuestionnaireCommand(questionnaire)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Views attached now get the call directly here; the queued command is replayed only to
        // views that attach afterwards.
        for (view in views) {
            view.showQuestionnaire(questionnaire)
        }
        // afterApply is reached only when at least one view ran the call, and it gives the
        // strategy its after-execution step.
        viewCommands.afterApply(command)
    }

    inner class ShowQuestionnaireCommand(val questionnaire: OnboardingQuestion) : ViewCommand<QuestionView>("showQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuestionView) {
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

    inner class ShowAnswersCommand(val answers: List<Answer>) : ViewCommand<QuestionView>("showAnswers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuestionView) {
            mvpView.showAnswers(answers)
        }
    }

    /**
     * Visibility and availability keep separate single commands, since each command class is
     * matched on its own. For example, setVisible(true) then setVisible(false) leaves only the
     * false command for replay, whatever setAvailable last sent.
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

    inner class SetVisibleCommand(val visible: Boolean) : ViewCommand<QuestionView>("setVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuestionView) {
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

    inner class SetAvailableCommand(val enabled: Boolean) : ViewCommand<QuestionView>("setAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuestionView) {
            mvpView.setAvailable(enabled)
        }
    }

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

    /**
     * SkipStrategy stores nothing, so a result sent while no view is attached is lost, and a
     * recreated view never sees it again.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<QuestionView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: QuestionView) {
            mvpView.showResult(result)
        }
    }

    override fun completeStep(result: ScopeResult) {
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

    /**
     * Like showResult, completeStep is never queued, which keeps a recreated view from completing
     * the step twice.
     */
    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<QuestionView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: QuestionView) {
            mvpView.completeStep(result)
        }
    }
}

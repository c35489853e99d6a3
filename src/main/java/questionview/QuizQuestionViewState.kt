/*
 * Sits between the presenter and any number of attached QuizQuestionView instances. Every override
 * follows one pattern: wrap the arguments in a command and pass it to viewCommands.beforeApply,
 * then return early if no view is attached. Otherwise it calls the method on each view and
 * finishes with afterApply. Commands with AddToEndSingleStrategy are replayed to views that attach
 * later. The two with SkipStrategy, showResult and completeStep, are not replayed, so they reach
 * only views attached at the time.
 */
package questionview

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import questionmodel.OnboardingQuestion
import scope.ScopeResult
import stepresult.StepResult

/**
 * Records QuizQuestionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class QuizQuestionViewState : MvpViewState<QuizQuestionView>(), QuizQuestionView {

    override fun showQuestionnaire(questionnaire: OnboardingQuestion) {
        val command = ShowQuestionnaireCommand(questionnaire)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            // Returning here skips afterApply, but a stored AddToEndSingle command is still
            // replayed when a view attaches.
            return
        }
        for (view in views) {
            view.showQuestionnaire(questionnaire)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this kind, so a reattaching view is
     * shown only the newest question.
     */
    inner class ShowQuestionnaireCommand(val questionnaire: OnboardingQuestion) : ViewCommand<QuizQuestionView>("showQuestionnaire", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuizQuestionView) {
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

    /**
     * Example: showAnswers([A]) and then showAnswers([A, B]) with no view attached leave one
     * command, and a view that attaches receives [A, B].
     */
    inner class ShowAnswersCommand(val answers: List<Answer>) : ViewCommand<QuizQuestionView>("showAnswers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuizQuestionView) {
            mvpView.showAnswers(answers)
        }
    }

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

    /**
     * Visibility and availability are separate commands, so each keeps its own latest value.
     */
    inner class SetVisibleCommand(val visible: Boolean) : ViewCommand<QuizQuestionView>("setVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuizQuestionView) {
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

    inner class SetAvailableCommand(val enabled: Boolean) : ViewCommand<QuizQuestionView>("setAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuizQuestionView) {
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
     * SkipStrategy: a result sent while no view is attached is lost rather than replayed.
     */
    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<QuizQuestionView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: QuizQuestionView) {
            mvpView.showResult(result)
        }
    }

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

    /**
     * Uses the same SkipStrategy as showResult, so the step result is delivered once, to the views
     * attached when it is sent.
     */
    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<QuizQuestionView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: QuizQuestionView) {
            mvpView.completeStep(result)
        }
    }
}

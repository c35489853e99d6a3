package mvp

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * View of the older onboarding question step (onboarding.step.questions): it shows one question,
 * its confirm button, and hands the step result back or closes the screen.
 */
interface QuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setConfirmVisible(isConfirmVisible: Boolean)

    @AddToEndSingle
    fun setConfirmEnabled(isEnabled: Boolean)

    @Skip
    fun sendResult(result: StepResult)

    @OneExecution
    fun close()
}

/*
 * Moxy view contract for the sleep question step: it shows the question, turns the next button on
 * or off, and ends the step with a StepResult.
 */
package ok

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface SleepQuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setNextButtonEnabled(enableNext: Boolean)

    @Skip
    fun finishStep(stepResult: StepResult)
}

/*
 * Moxy view of a questionnaire step: the question is kept for views that attach later, the step
 * result is not.
 */
package hj

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface DradarioQuestionView : MvpView {

    @AddToEndSingle
    fun setQuestionnaire(questionnaire: OnBoardingQuestion)

    @Skip
    fun setStepResult(result: StepResult)
}

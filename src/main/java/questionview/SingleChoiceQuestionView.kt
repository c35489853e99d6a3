package questionview

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * An onboarding single-choice question step: shows the question and hands its result on.
 */
interface SingleChoiceQuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @Skip
    fun setResult(result: StepResult)
}

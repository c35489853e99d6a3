package multichoice

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * An onboarding multi-choice question step: shows the question, turns Next on or off and hands
 * its result on.
 */
interface MultichoiceQuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setNextEnabled(isEnabled: Boolean)

    @Skip
    fun showResult(result: StepResult)
}

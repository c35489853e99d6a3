/*
 * Declares the skin question step's view; the questionnaire and the Next state replay to a later
 * view, while finishStep does not.
 */
package lk

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface SkinQuestionView : MvpView {

    @AddToEndSingle
    fun setQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setNextEnabled(isEnabled: Boolean)

    @Skip
    fun finishStep(result: StepResult)
}

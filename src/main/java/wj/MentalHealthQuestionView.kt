/*
 * View side of an onboarding question step; Moxy keeps the latest questionnaire and next-button
 * state for reattached views, but not results.
 */
package wj

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface MentalHealthQuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setNextEnabled(enabled: Boolean)

    @Skip
    fun sendResult(result: StepResult)
}

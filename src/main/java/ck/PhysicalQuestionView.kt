/*
 * A question screen's view: the questionnaire is replayed when a view reattaches, while a step
 * result reaches only views attached at that moment.
 */
package ck

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface PhysicalQuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @Skip
    fun sendResult(result: StepResult)
}

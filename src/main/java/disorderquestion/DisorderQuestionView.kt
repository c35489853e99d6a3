/*
 * Moxy view of a disorder question; its questionnaire is replayed on reattach, but its result is
 * delivered only live.
 */
package disorderquestion

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface DisorderQuestionView : MvpView {

    @AddToEndSingle
    fun setQuestionnaire(questionnaire: OnBoardingQuestion)

    @Skip
    fun finishWithResult(result: StepResult)
}

/*
 * Moxy view of a discomfort question; the questionnaire and whether Next is enabled are kept for
 * views that reattach, while finishWithResult reaches only views attached at call time.
 */
package discomfortquestion

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface DiscomfortQuestionView : MvpView {

    @AddToEndSingle
    fun setQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setNextEnabled(isEnabled: Boolean)

    @Skip
    fun finishWithResult(result: StepResult)
}

/*
 * This MVP view is the conception questionnaire step. A re-attached view gets the questionnaire
 * and button state again, but never the step result.
 */
package conception

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ConceptionQuestionView : MvpView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setNextEnabled(active: Boolean)

    @Skip
    fun completeStep(result: StepResult)
}

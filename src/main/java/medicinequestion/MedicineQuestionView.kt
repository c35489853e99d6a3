/*
 * Moxy view for the medicine onboarding question: the question and the Next state are replayed to
 * views that attach later, but the step result is not.
 */
package medicinequestion

import app.onboarding.question.OnBoardingQuestion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface MedicineQuestionView : MvpView {

    @AddToEndSingle
    fun setQuestionnaire(questionnaire: OnBoardingQuestion)

    @AddToEndSingle
    fun setNextEnabled(enabled: Boolean)

    @Skip
    fun finishWithResult(result: StepResult)
}

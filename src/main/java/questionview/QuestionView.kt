/*
 * Declares the moxy view contract for an onboarding question. Every command uses AddToEndSingle,
 * so the view state keeps only the latest call of each command for replay.
 */
package questionview

import app.toolbar.view.ToolbarResultView
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import moxy.viewstate.strategy.alias.AddToEndSingle
import questionmodel.OnboardingQuestion

interface QuestionView : ToolbarResultView {

    @AddToEndSingle
    fun showQuestionnaire(questionnaire: OnboardingQuestion)

    @AddToEndSingle
    fun showAnswers(answers: List<Answer>)

    @AddToEndSingle
    fun setVisible(visible: Boolean)

    @AddToEndSingle
    fun setAvailable(enabled: Boolean)
}

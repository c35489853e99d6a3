package c10

import moxy.viewstate.strategy.alias.AddToEndSingle
import a10.QuestionView

/**
 * The view of an onboarding symptom question: a question step whose answers are symptoms, some of
 * them already stored for today and shown selected again.
 */
interface QuestionSymptomListView : QuestionView {

    @AddToEndSingle
    fun setSelectedAnswers(answers: List<*>)
}

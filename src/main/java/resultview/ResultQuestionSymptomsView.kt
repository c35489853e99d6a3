/*
 * Declares the view calls that show symptom tags and a question result, with annotations that
 * choose how Moxy replays each call.
 */
package resultview

import app.analytics2.SymptomType as SymptomTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import symptomresult.QuestionSymptomResult

interface ResultQuestionSymptomsView : MvpView {

    @AddToEndSingle
    fun showTags(tags: List<SymptomTag>)

    @Skip
    fun showResult(result: QuestionSymptomResult)
}

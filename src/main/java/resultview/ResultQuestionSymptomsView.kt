package resultview

import app.tag.SymptomTag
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

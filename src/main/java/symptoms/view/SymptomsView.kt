/*
 * Moxy view contract for showing symptom items, availability and a prediction. Each of those three
 * keeps only its latest call under AddToEndSingle and replays it when a view reattaches. The
 * nullable result is Skip, so it reaches only a view attached when it is sent.
 */
package symptoms.view

import app.analytics2.TagPrediction as TagQuery
import app.cycle3.CyclePhase
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem
import symptoms.SyteRenResult as QuestionSymptomsResult
import symptoms.EntryPoint as QuestionSymptomsSource
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface SymptomsView : MvpView {

    @AddToEndSingle
    fun showSymptoms(symptoms: List<QuestionSymptomItem?>?)

    @AddToEndSingle
    fun showAvailability(isAvailable: Boolean)


    @AddToEndSingle
    fun showPrediction(source: QuestionSymptomsSource, predictedType: TagQuery?, cyclePhase: CyclePhase?)

    @Skip
    fun showResult(result: QuestionSymptomsResult?)
}

/*
 * Moxy view contract for a symptom-based prediction screen. The symptom list, availability and
 * prediction are state commands kept for replay on reattach, while showResult is a one-shot event
 * sent only to an attached view.
 */
package app.prediction.view

import app.analytics2.TagPrediction
import app.cycle3.CyclePhase
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem.SymptomItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import symptoms.EntryPoint
import symptoms.SymptomsResult

interface PredictionView : MvpView {

    @AddToEndSingle
    fun showSymptoms(symptoms: List<SymptomItem>)

    @AddToEndSingle
    fun showAvailability(isAvailable: Boolean)

    @AddToEndSingle
    fun showPrediction(
        source: EntryPoint,
        predictedType: TagPrediction,
        cyclePhase: CyclePhase
    )

    @Skip
    fun showResult(result: SymptomsResult)
}

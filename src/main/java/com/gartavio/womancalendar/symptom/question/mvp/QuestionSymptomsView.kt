package com.gartavio.womancalendar.symptom.question.mvp

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import symptoms.SyteRenResult
import symptoms.view.SymptomsView

/**
 * The older symptom question activity (symptom/question/ui/QuestionSymptomsActivity) as the view of
 * QuestionSymptomsPresenter: the list comes with its selected rows apart, the apply availability is the
 * button's enabled state, and the presenter's result is told as a QuestionSymptomsPresenter.SymptomsResult.
 */
interface QuestionSymptomsView : SymptomsView {

    @AddToEndSingle
    fun showSymptoms(symptoms: List<SymptomItem>, selected: List<SymptomItem>)

    @AddToEndSingle
    fun setButtonEnabled(enable: Boolean)

    @Skip
    fun showResult(result: QuestionSymptomsPresenter.SymptomsResult)

    override fun showSymptoms(symptoms: List<QuestionSymptomItem?>?) {
        val items = symptoms.orEmpty().filterNotNull()
        val selected = items.filter {
            when (it) {
                is QuestionSymptomItem.SymptomItem -> it.isSelected
                is QuestionSymptomItem.NoneItem -> it.isSelected
            }
        }
        showSymptoms(items, selected)
    }

    override fun showAvailability(isAvailable: Boolean) = setButtonEnabled(isAvailable)

    /**
     * The older activity shows no prediction line.
     */
    override fun showPrediction(
        source: symptoms.EntryPoint,
        predictedType: app.analytics2.TagPrediction?,
        cyclePhase: app.cycle3.CyclePhase?,
    ) = Unit

    /**
     * Closed without saving is CANCEL, saved with no tags NONE, saved with tags SYMPTOMS.
     */
    override fun showResult(result: SyteRenResult?) = showResult(
        when (result) {
            is SyteRenResult.None -> QuestionSymptomsPresenter.SymptomsResult.NONE
            is SyteRenResult.Selected -> QuestionSymptomsPresenter.SymptomsResult.SYMPTOMS
            else -> QuestionSymptomsPresenter.SymptomsResult.CANCEL
        }
    )
}

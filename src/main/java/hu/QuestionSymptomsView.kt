package hu

import com.gartavio.womancalendar.symptom.mvp.QuestionSymptomsPresenter
import symptomsview.QuestionSymptomsView as SymptomsView

/**
 * The older symptom question's screens (activity and dialog) as the view of QuestionSymptomsPresenter: the
 * apply button's state is the save button's, and the presenter's final state ends the question,
 * true once the selected symptoms are saved, false when it is closed or the save fails.
 */
interface QuestionSymptomsView : SymptomsView {

    fun onSymptomsSelectionDone(selected: Boolean)

    fun updateSaveButton(enabled: Boolean)

    override fun setApplyButtonEnabled(isEnabled: Boolean) = updateSaveButton(isEnabled)

    /**
     * QuestionSymptomsPresenter passes true after onApplyRequested saved the selection and false after
     * onNextClick or a failed save.
     */
    override fun setLoading(isLoading: Boolean) = onSymptomsSelectionDone(isLoading)
}

package symptomsview

import com.gartavio.womancalendar.symptom.mvp.Symptom
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The symptom question: the symptoms with the selected ones, the apply button, and the loading
 * state the presenter sets when it is done.
 */
interface QuestionSymptomsView : MvpView {

    @AddToEndSingle
    fun showSymptoms(symptoms: List<Symptom>, selected: List<Symptom>)

    @AddToEndSingle
    fun setApplyButtonEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun setLoading(isLoading: Boolean)
}

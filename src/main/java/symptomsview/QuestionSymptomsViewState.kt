/*
 * All three view methods take the same path: wrap the arguments in a command, let viewCommands
 * record it, call every attached view directly, then report the command as applied. With no view
 * attached, the call stops after recording, and Moxy later replays the queued command through its
 * apply. AddToEndSingleStrategy keeps only the newest command of each name.
 */
package symptomsview

import com.gartavio.womancalendar.symptom.mvp.Symptom
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records QuestionSymptomsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class QuestionSymptomsViewState : MvpViewState<QuestionSymptomsView>(), QuestionSymptomsView {

    override fun showSymptoms(symptoms: List<Symptom>, selected: List<Symptom>) {
        val command = ShowSymptomsCommand(symptoms, selected)
        // beforeApply runs first so the strategy drops an older showSymptoms command before this
        // one is queued; after two calls, a view that attaches later sees only the second list.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSymptoms(symptoms, selected)
        }
        // For AddToEndSingle the command stays queued after delivery, so a view that attaches
        // again gets it replayed.
        viewCommands.afterApply(command)
    }

    /**
     * The name string is the key the strategy uses to find and replace earlier commands of the
     * same method.
     */
    inner class ShowSymptomsCommand(val symptoms: List<Symptom>, val selected: List<Symptom>) : ViewCommand<QuestionSymptomsView>("showSymptoms", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuestionSymptomsView) {
            mvpView.showSymptoms(symptoms, selected)
        }
    }

    override fun setApplyButtonEnabled(isEnabled: Boolean) {
        val command = SetApplyButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setApplyButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetApplyButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<QuestionSymptomsView>("setApplyButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuestionSymptomsView) {
            mvpView.setApplyButtonEnabled(isEnabled)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        val command = SetLoadingCommand(isLoading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(isLoading)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLoadingCommand(val isLoading: Boolean) : ViewCommand<QuestionSymptomsView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuestionSymptomsView) {
            mvpView.setLoading(isLoading)
        }
    }
}

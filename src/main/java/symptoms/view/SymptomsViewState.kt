/*
 * Implements SymptomsView as a Moxy view state: each call builds a command, lets the queue's
 * strategy record it, forwards it to every attached view, then calls afterApply. The symptom list,
 * availability and prediction use AddToEndSingleStrategy, so the queue holds the latest of each
 * for views that attach later; the result uses SkipStrategy and is lost if no view is attached
 * when it is sent.
 */
package symptoms.view

import app.analytics2.TagPrediction
import app.cycle3.CyclePhase
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import symptoms.EntryPoint
import symptoms.SyteRenResult

/**
 * Records SymptomsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SymptomsViewState : MvpViewState<SymptomsView>(), SymptomsView {

    override fun showSymptoms(symptoms: List<QuestionSymptomItem?>?) {
        val command = ShowSymptomsCommand(symptoms)
        // The nullable list and items are passed on as given; a null is stored and replayed like
        // any other value.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSymptoms(symptoms)
        }
        viewCommands.afterApply(command)
    }

    override fun showAvailability(isAvailable: Boolean) {
        val command = ShowAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAvailability(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    override fun showPrediction(source: EntryPoint, predictedType: TagPrediction?, cyclePhase: CyclePhase?) {
        // The three arguments are kept in one command, so a later view gets source, prediction and
        // phase from the same latest call, never a mix of calls.
        val command = ShowPredictionCommand(source, predictedType, cyclePhase)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPrediction(source, predictedType, cyclePhase)
        }
        viewCommands.afterApply(command)
    }

    override fun showResult(result: SyteRenResult?) {
        // SkipStrategy queues nothing here, so with no view attached the result is dropped and the
        // early return skips afterApply too.
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSymptomsCommand(val symptoms: List<QuestionSymptomItem?>?) :
        ViewCommand<SymptomsView>("showSymptoms", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomsView) {
            mvpView.showSymptoms(symptoms)
        }
    }

    inner class ShowAvailabilityCommand(val isAvailable: Boolean) :
        ViewCommand<SymptomsView>("showAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomsView) {
            mvpView.showAvailability(isAvailable)
        }
    }

    inner class ShowPredictionCommand(
        val source: EntryPoint,
        val predictedType: TagPrediction?,
        val cyclePhase: CyclePhase?
    ) : ViewCommand<SymptomsView>("showPrediction", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomsView) {
            mvpView.showPrediction(source, predictedType, cyclePhase)
        }
    }

    /**
     * Not replayed on reattach, so a recreated screen does not receive the same result twice.
     */
    inner class ShowResultCommand(val result: SyteRenResult?) :
        ViewCommand<SymptomsView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: SymptomsView) {
            mvpView.showResult(result)
        }
    }
}

/*
 * A Moxy view for a step-by-step entry flow. The current step and the progress are kept and
 * replayed to a view that attaches later; the finishing result goes only to views that are
 * attached when it is sent.
 */
package innerentry

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import onboardingstep.EntryStep
import stepresult.StepResult

interface InnerEntryView : MvpView {

    @AddToEndSingle
    fun showStep(step: EntryStep, index: Int, total: Int)

    @AddToEndSingle
    fun updateProgress(index: Int, total: Int)

    @Skip
    fun finishWithResult(result: StepResult)
}

/*
 * Moxy view contract for showing a last cycle date and a step result.
 */
package lastcycle

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import stepresult.StepResult

interface LastCycleDateView : MvpView {

    @AddToEndSingle
    fun showLastCycleDate(lastCycleDate: LocalDate)

    /**
     * Not kept for replay.
     */
    @Skip
    fun showResult(result: StepResult)
}

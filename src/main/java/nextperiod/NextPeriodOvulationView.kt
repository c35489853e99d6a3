package nextperiod

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import stepresult.StepResult

/**
 * The onboarding step that shows the date of the next period, or of the next ovulation.
 */
interface NextPeriodOvulationView : MvpView {

    @AddToEndSingle
    fun showNextDate(nextOvulation: Boolean, date: LocalDate)

    /**
     * One-off: not kept in the view state, so a recreated view doesn't finish the step again.
     */
    @Skip
    fun finishStep(result: StepResult)
}

package stepview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import stepresult.StepResult

interface NextPeriodOvulationStepView : MvpView {

    /**
     * The next ovulation date in the pregnancy flow, else the next period's start.
     */
    @AddToEndSingle
    fun setNextDate(isPregnancyFlow: Boolean, nextDate: LocalDate)

    @Skip
    fun sendResult(result: StepResult)
}

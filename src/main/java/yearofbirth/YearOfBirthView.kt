package yearofbirth

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface YearOfBirthView : MvpView {

    @AddToEndSingle
    fun hideInfo()

    @Skip
    fun sendResult(result: StepResult)

    @AddToEndSingle
    fun setYear(year: Int)

    @AddToEndSingle
    fun setYearRange(minYear: Int, maxYear: Int)

    @AddToEndSingle
    fun showInfo()
}

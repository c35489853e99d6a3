package yearofbirth

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult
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

    /**
     * The older step presenter's commands: the picked year, whether Next may be pressed, and the
     * finished step's result.
     */
    @AddToEndSingle
    fun selectYear(year: Int)

    @AddToEndSingle
    fun enableNextButton()

    @AddToEndSingle
    fun disableNextButton()

    @Skip
    fun finish(result: ScopeResult)
}

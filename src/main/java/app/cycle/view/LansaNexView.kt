package app.cycle.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

interface LansaNexView : MvpView {

    @AddToEndSingle
    fun showCycleDates(
        selectedDates: ArrayList<LocalDate>,
        unselectedDates: ArrayList<LocalDate>
    )

    @AddToEndSingle
    fun showMonth(yearMonth: YearMonth)

    @AddToEndSingle
    fun showEmptyState()

    /**
     * Skip commands are not replayed when the view reattaches, so a restored view shows only the
     * AddToEndSingle state.
     */
    @Skip
    fun hideEmptyState()

    @Skip
    fun showCycleLengths(avgCycleLength: Int, lastCycleLength: Int)

    @Skip
    fun showProgress()

    @Skip
    fun hideProgress()
}

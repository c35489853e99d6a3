package dayinfo

import app.analytics.calendar.AnalyticsScreen as NavigationSource
import app.analytics2.Tag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import notes.Note
import org.threeten.bp.LocalDate

/**
 * The day-info sheet as DayInfoPresenter drives it. AddToEndSingle replays only the last call of
 * each method when the view reattaches; OneExecution commands (screens to open) run once.
 */
interface DayInfoMvpView : MvpView {

    @AddToEndSingle
    fun updateSheetState(state: DayInfoSheetState)

    @AddToEndSingle
    fun showSelectedNotes(selectedDate: LocalDate, selectedNotes: List<Note>)

    @OneExecution
    fun openSymptomList(selectedDate: LocalDate, source: NavigationSource)

    @AddToEndSingle
    fun showDayInfo(
        selectedDate: LocalDate,
        dayOfCycle: Int?,
        lateDay: Int?,
        isFutureDate: Boolean,
        cycleDayType: Int?,
        pregnancyChance: Int?
    )

    @AddToEndSingle
    fun updateStoriesDate(selectedDate: LocalDate)

    @AddToEndSingle
    fun showForecast(headerRes: Int, symptoms: List<Tag>, isPremium: Boolean)

    @AddToEndSingle
    fun showFutureForecast()

    @OneExecution
    fun openPayWall()

    @AddToEndSingle
    fun hideForecast()

    @AddToEndSingle
    fun setLogSymptomsVisible(visible: Boolean)
}

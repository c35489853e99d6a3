package actions

import editmode.EditModeView
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.ArrayList

/**
 * What the main calendar screen does for the edit mode and day info parts of the screen, besides
 * its MVP view: month title, edit selection, follow-up screens after saving, and the day info
 * updates that the screen passes on to its presenter.
 */
interface CalendarActions : EditModeView {

    fun onPresenterUpdate()

    fun showMonthTitle(yearMonth: YearMonth)

    fun updateEditDecorator(selectedDates: ArrayList<LocalDate>, unselectedDates: ArrayList<LocalDate>)

    fun onPresenterRefresh()

    fun openRealCycleLength(avgCycleLength: Int, lastCycleLength: Int)

    fun openQuestionSymptoms()

    fun onSyncPredictions()

    fun onDataReload()

    // EditModePresenter reaches the screen through EditModeView; these pass its calls on to the
    // screen's own methods above.

    override fun exitEditMode() = onPresenterRefresh()

    override fun showMonth(yearMonth: YearMonth) = showMonthTitle(yearMonth)

    override fun showSaving() = onPresenterUpdate()

    override fun showSaveError() = onSyncPredictions()

    override fun finishEditMode() = onDataReload()

    override fun showCycleLengthUpdate(oldCycleLength: Int, newCycleLength: Int) =
        openRealCycleLength(oldCycleLength, newCycleLength)

    override fun showQuestionSymptoms() = openQuestionSymptoms()

    override fun updateSelection(selectedDates: ArrayList<LocalDate>, deselectedDates: ArrayList<LocalDate>) =
        updateEditDecorator(selectedDates, deselectedDates)
}

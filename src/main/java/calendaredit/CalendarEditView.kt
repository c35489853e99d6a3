package calendaredit

import editmode.EditModeView
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.ArrayList

/**
 * The edit-mode part of the period edit screen. EditModePresenter reaches the screen through
 * EditModeView; the overrides below pass its calls on to the screen's own methods.
 */
interface CalendarEditView : EditModeView {

    fun onEditCanceled()

    fun showMonthTitle(yearMonth: YearMonth)

    fun openRealCycleLengthScreen(avgCycleLength: Int, lastCycleLength: Int)

    fun onDataSaved()

    fun openQuestionSymptoms()

    fun updateDayDecorations(selectedDates: ArrayList<LocalDate>, unselectedDates: ArrayList<LocalDate>)

    fun onDataChanged()

    fun onFirstLoad()

    override fun exitEditMode() = onEditCanceled()

    override fun showMonth(yearMonth: YearMonth) = showMonthTitle(yearMonth)

    override fun showSaving() = onDataChanged()

    override fun showSaveError() = onDataSaved()

    override fun finishEditMode() = onFirstLoad()

    override fun showCycleLengthUpdate(oldCycleLength: Int, newCycleLength: Int) =
        openRealCycleLengthScreen(oldCycleLength, newCycleLength)

    override fun showQuestionSymptoms() = openQuestionSymptoms()

    override fun updateSelection(selectedDates: ArrayList<LocalDate>, deselectedDates: ArrayList<LocalDate>) =
        updateDayDecorations(selectedDates, deselectedDates)
}

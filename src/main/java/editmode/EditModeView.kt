/*
 * Declares the edit-mode calls EditModePresenter makes on a calendar screen; EditModeMvpViewState
 * records them and replays them by the strategy each annotation names.
 */
package editmode

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * The edit-mode part of a calendar screen, driven by EditModePresenter.
 */
interface EditModeView : MvpView {

    @OneExecution
    fun exitEditMode()

    /**
     * On replay this is replaced, not stacked, so a late view scrolls only to the last month.
     */
    @AddToEndSingle
    fun showMonth(yearMonth: YearMonth)

    @OneExecution
    fun showSaving()

    @OneExecution
    fun showSaveError()

    @OneExecution
    fun finishEditMode()

    @OneExecution
    fun showCycleLengthUpdate(oldCycleLength: Int, newCycleLength: Int)

    @OneExecution
    fun showQuestionSymptoms()

    @AddToEndSingle
    fun updateSelection(selectedDates: ArrayList<LocalDate>, deselectedDates: ArrayList<LocalDate>)
}

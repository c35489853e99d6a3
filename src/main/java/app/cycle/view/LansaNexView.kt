package app.cycle.view

import editmode.EditModeView
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

interface LansaNexView : MvpView, EditModeView {

    @AddToEndSingle
    fun showCycleDates(
        selectedDates: ArrayList<LocalDate>,
        unselectedDates: ArrayList<LocalDate>
    )

    @AddToEndSingle
    override fun showMonth(yearMonth: YearMonth)

    @AddToEndSingle
    fun showEmptyState()

    /**
     * Whichever of showEmptyState and hideEmptyState came last is replayed when the view
     * reattaches, so a restored view keeps the current empty state.
     */
    @AddToEndSingle
    fun hideEmptyState()

    @Skip
    fun showCycleLengths(avgCycleLength: Int, lastCycleLength: Int)

    @Skip
    fun showProgress()

    @Skip
    fun hideProgress()

    // EditModePresenter reaches the screen through EditModeView; these pass its calls on to the
    // methods above. This view has no error, symptoms-question or slot screen of its own: a failed
    // save and the symptoms question end the saving progress as a finished save does.

    override fun updateSelection(selectedDates: ArrayList<LocalDate>, deselectedDates: ArrayList<LocalDate>) =
        showCycleDates(selectedDates, deselectedDates)

    override fun showSaving() = showProgress()

    override fun finishEditMode() = hideProgress()

    override fun showSaveError() = hideProgress()

    override fun showQuestionSymptoms() = hideProgress()

    /**
     * Edit mode is left with nothing changed.
     */
    override fun exitEditMode() = hideProgress()

    override fun showCycleLengthUpdate(oldCycleLength: Int, newCycleLength: Int) =
        showCycleLengths(oldCycleLength, newCycleLength)
}

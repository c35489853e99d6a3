/*
 * Declares the calls a presenter makes on the older calendar's edit mode; each annotation picks
 * the Moxy strategy that decides what a later-attaching view receives again.
 */
package editmode

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * The edit-mode part of the older calendar screen, driven by its EditModePresenter
 * (calendar.base.edit.mvp).
 */
interface EditModeMvpView : MvpView {

    @OneExecution
    fun cancelEditMode()

    /**
     * The newest scroll replaces any earlier one for replay, while the OneExecution calls are
     * delivered once and then dropped.
     */
    @AddToEndSingle
    fun scrollToMonth(yearMonth: YearMonth)

    @AddToEndSingle
    fun updateSelectedDates(selectedDates: ArrayList<LocalDate>, removedDates: ArrayList<LocalDate>)

    @OneExecution
    fun completeEditMode()

    @OneExecution
    fun showSaveError()

    @OneExecution
    fun showSaveProgress()
}

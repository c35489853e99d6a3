/*
 * Holds the text note screen's commands: the note's date, its text, which may be null, and a
 * change notice, each replayed to a reattached view as its latest call.
 */
package mvpview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface TextNoteMvpView : MvpView {

    @AddToEndSingle
    fun showNoteDate(date: LocalDate)

    @AddToEndSingle
    fun notifyNoteChanged()

    @AddToEndSingle
    fun setTextNote(message: String?)
}

package textnote

import date.DayDate
import entity.TextNoteEntity
import mvpview.TextNoteMvpView
import org.threeten.bp.LocalDate

/**
 * The newer day text note view's names for the view that the built TextNotePresenter drives: each TextNoteMvpView
 * call goes to the method of the same meaning.
 */
interface TextNoteView : TextNoteMvpView {

    fun showNote(entity: TextNoteEntity)

    fun setEditEnabled(enabled: Boolean)

    fun notifyCleared()

    fun showNotes(entity: TextNoteEntity)

    fun showNoteWithoutActions(entity: TextNoteEntity)

    fun onDateChanged(date: DayDate)

    /** The presenter asks to edit the note of date. */
    override fun showNoteDate(date: LocalDate) = onDateChanged(date)

    /** The presenter's only call is after the note was deleted. */
    override fun notifyNoteChanged() = notifyCleared()

    /** A note with text gets its edit/delete actions; an empty one is shown without them. */
    override fun setTextNote(message: String?) {
        val entity = TextNoteEntity(message)
        if (message.isNullOrEmpty()) showNoteWithoutActions(entity) else showNote(entity)
    }
}

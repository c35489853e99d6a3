package listeners

import org.threeten.bp.LocalDate

/**
 * Told by a day's note view when its note changed or when the user asks to edit the note of a date.
 */
interface NoteChangeListener {
    fun onNoteChanged()

    fun onNoteEditRequested(date: LocalDate)
}

package notelistener

import date.DayDate

/**
 * Told by a day's text note view when the note of a date is to be changed (edited) and when the note was cleared.
 */
interface NoteChangeListener {
    fun onNoteChanged(date: DayDate)

    fun onNoteCleared()
}

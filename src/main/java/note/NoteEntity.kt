package note

/**
 * The older note views' name for the day's note of one type, com.gartavio.womancalendar.domain.note.NoteEntity.
 */
typealias NoteEntity = com.gartavio.womancalendar.domain.note.NoteEntity

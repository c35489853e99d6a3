package textnote

/**
 * A day's text note as the older symptom list names it.
 */
typealias TextNote = app.notifications.TextNoteEntity

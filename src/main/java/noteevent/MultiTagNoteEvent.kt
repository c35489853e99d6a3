package noteevent

/**
 * The event of a changed multi-tag note.
 */
typealias MultiTagNoteEvent = event.NoteEvent

package listener

/**
 * The older tag list's name for the day note views' listener, listeners.NoteChangeListener.
 */
typealias NoteChangeListener = listeners.NoteChangeListener

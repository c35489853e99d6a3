package textnote

import com.gartavio.womancalendar.domain.note.NoteEntity
import notes.NoteType

/**
 * A day's text note in the older note model: the stored text note and the tags it carries; its
 * type is the text note type's key. The tree stores no tags with a text note
 * (app.notifications.TextNoteEntity), so a note read from the store carries none.
 */
class TextNoteEntity(
    val note: app.notifications.TextNoteEntity,
    private val tags: List<String>
) : NoteEntity(note.createdAt.toLocalDate(), NoteType.TEXT.key) {

    fun getTags(): List<String> = tags

    /**
     * The note's text, or the given fallback when the note has no text.
     */
    fun getText(fallback: String?): String? = note.content.ifEmpty { fallback }
}

package app.notes2

import model.Note
import model.NoteType
import org.threeten.bp.LocalDateTime

/**
 * The id defaults to -1 when none is given, and type is always NoteType.TEXT.
 */
data class TextNoteEntity(
    val id: Int = -1,
    override val createdAt: LocalDateTime,
    val content: String
) : Note {
    override val type: NoteType
        get() = NoteType.TEXT

    companion object
}

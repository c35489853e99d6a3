/*
 * A Note whose type is always TEXT and whose dateTime is createdAt.
 */
package app.notes2

import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

/**
 * Leaving out id gives it the value -1.
 */
data class TextNoteEntity(
    val id: Int = -1,
    val createdAt: LocalDateTime,
    val content: String
) : Note {
    override val noteType: NoteType
        get() = NoteType.TEXT
    override val dateTime: LocalDateTime
        get() = createdAt

    companion object
}

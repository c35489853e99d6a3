/*
 * Text note record that satisfies Note by reporting type TEXT and exposing createdAt as its
 * dateTime; id defaults to -1.
 */
package app.notifications

import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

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

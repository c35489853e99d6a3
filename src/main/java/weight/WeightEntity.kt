package weight

import note.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

/**
 * An id of -1 is the default for an entity not given one.
 */
data class WeightEntity(
    val id: Int = -1,
    val value: Float,
    override val createdAt: LocalDateTime
) : Note {

    override val type: NoteType
        get() = NoteType.WEIGHT


    companion object {
    }
}

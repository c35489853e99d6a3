/*
 * A weight value recorded at a time, exposed as a note of type WEIGHT whose dateTime is createdAt.
 */
package weight

import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

data class WeightEntity(
    val id: Int = -1,
    val value: Float,
    val createdAt: LocalDateTime
) : Note {

    override val noteType: NoteType
        get() = NoteType.WEIGHT
    override val dateTime: LocalDateTime
        get() = createdAt


    companion object {
    }
}

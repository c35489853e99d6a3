package zalvotia

import note.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

data class ZalvoTiaEntity(
    val id: Int = -1,
    val value: Float,
    override val createdAt: LocalDateTime,
) : Note {
    /**
     * Always BASAL_TEMPERATURE, whatever the value.
     */
    override val noteType: NoteType
        get() {
            return NoteType.BASAL_TEMPERATURE
        }

    companion object
}

/*
 * A basal temperature reading used as a Note; an id of -1 marks an entry not yet stored, and
 * dateTime mirrors createdAt.
 */
package zalvotia

import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

data class BasalTemperatureEntity(
    val id: Int = -1,
    val value: Float,
    val createdAt: LocalDateTime,
) : Note {
    /**
     * Always BASAL_TEMPERATURE, whatever the value.
     */
    override val noteType: NoteType
        get() {
            return NoteType.BASAL_TEMPERATURE
        }
    override val dateTime: LocalDateTime
        get() = createdAt

    companion object
}

/*
 * A basal temperature reading kept as a note of the basal temperature type; the id defaults to -1,
 * and the note's time is its creation time.
 */
package app.deeplinks

import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

data class BasalTemperatureEntity(
    val id: Int = -1,
    val value: Float,
    val createdAt: LocalDateTime
) : Note {

    override val noteType: NoteType get() = NoteType.BASAL_TEMPERATURE
    override val dateTime: LocalDateTime get() = createdAt

    companion object
}

/*
 * Stores one weight reading and exposes it as a Note of type WEIGHT, so it can appear among other
 * notes.
 */
package app.payments

import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

data class WeightEntity(
        val id: Int = -1,
        val value: Float,
        val createdAt: LocalDateTime
) : Note {

    companion object {}

    override val noteType: NoteType
        get() = NoteType.WEIGHT

    override val dateTime: LocalDateTime
        get() = createdAt
}

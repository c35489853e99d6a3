/*
 * The contract for a note: what kind it is and the moment it belongs to.
 */
package notes

import org.threeten.bp.LocalDateTime

interface Note {

    val noteType: NoteType

    val dateTime: LocalDateTime
}

/*
 * Declares suspending operations that read, count, insert and delete text note entities by
 * calendar date; getByDate's nullable result means callers must handle a missing note.
 */
package app.notes2

import app.notifications.TextNoteEntity
import org.threeten.bp.LocalDate

interface NoteDao {
    suspend fun getAllNotes(): List<TextNoteEntity>

    suspend fun getByDate(date: LocalDate): TextNoteEntity?

    suspend fun getDates(): List<LocalDate>

    suspend fun insertAll(entities: List<TextNoteEntity>)

    suspend fun insert(textNoteEntity: TextNoteEntity)

    suspend fun delete(textNoteEntity: TextNoteEntity)

    suspend fun deleteAll()

    suspend fun countByDate(date: LocalDate): Int
}

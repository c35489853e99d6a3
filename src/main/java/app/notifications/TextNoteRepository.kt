/*
 * Suspending storage contract for TextNoteEntity records, with per-date lookups beside bulk
 * insert, single removal and clearing.
 */
package app.notifications

import org.threeten.bp.LocalDate

interface TextNoteRepository {

    suspend fun insert(textNoteEntity: TextNoteEntity)

    suspend fun getAll(): List<TextNoteEntity>

    suspend fun getDates(): List<LocalDate>

    suspend fun insertAll(entities: List<TextNoteEntity>)

    suspend fun getCountByDate(date: LocalDate): Int

    suspend fun remove(textNoteEntity: TextNoteEntity)

    /**
     * The return type is nullable, so callers must handle a date with no matching note.
     */
    suspend fun getByDate(date: LocalDate): TextNoteEntity?

    suspend fun deleteAll()
}

/*
 * Declares suspending operations on stored text notes: single and bulk writes, full listing,
 * distinct dates, and range queries.
 */
package app.textnote

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface TextNoteDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<TextNoteEntity>

    suspend fun getAllDates(): List<LocalDate>

    suspend fun insertAll(entities: List<TextNoteEntity>)

    /**
     * TextNoteDaoImpl includes both bounds in the range.
     */
    suspend fun countBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int

    suspend fun getLatestBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): TextNoteEntity?

    suspend fun delete(textNoteDbEntity: TextNoteEntity)

    suspend fun insert(textNoteDbEntity: TextNoteEntity)
}

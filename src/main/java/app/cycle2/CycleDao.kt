/*
 * Declares the Room queries over the cycles table: a bulk insert that replaces existing rows, a
 * delete by entity, paging, date-range and neighbour lookups on period_start, a row count and a
 * full clear. Every call suspends except getCount, which returns its value directly.
 */
package app.cycle2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.threeten.bp.LocalDate

@Dao
interface CycleDao {

    @Query("SELECT * FROM cycles")
    suspend fun getAll(): List<CycleEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<CycleEntity>)

    /**
     * Both bounds are inclusive, and a start later than the end gives an empty list.
     */
    @Query("SELECT * FROM cycles WHERE period_start >=:dateStart AND period_start<= :dateEnd ORDER BY period_start DESC")
    suspend fun getBetweenDesc(dateStart: LocalDate, dateEnd: LocalDate): List<CycleEntity>

    @Delete
    suspend fun delete(cycleDbEntity: CycleEntity)

    /**
     * Returns rows newest first, and offset counts the rows skipped, so limit 10 with offset 20
     * yields the 21st to 30th newest.
     */
    @Query("SELECT * FROM cycles ORDER BY period_start DESC LIMIT :limit OFFSET :offset")
    suspend fun getPage(limit: Int, offset: Int): List<CycleEntity>

    @Query("SELECT COUNT(_id) FROM cycles")
    fun getCount(): Int

    @Query("SELECT * FROM cycles WHERE period_start >= :from AND period_start <= :to ORDER BY period_start")
    suspend fun getBetweenAsc(from: LocalDate, to: LocalDate): List<CycleEntity>

    /**
     * The test is inclusive, so a cycle that starts exactly on date is returned here while
     * getEarliestAfter skips it.
     */
    @Query("SELECT * FROM cycles WHERE period_start <= :date ORDER BY period_start DESC LIMIT 1")
    suspend fun getLatestBefore(date: LocalDate): CycleEntity?

    @Query("SELECT * FROM cycles WHERE period_start > :date ORDER BY period_start ASC LIMIT 1")
    suspend fun getEarliestAfter(date: LocalDate): CycleEntity?

    @Query("SELECT * FROM cycles WHERE period_start < :date ORDER BY period_start DESC LIMIT :limit")
    suspend fun getPageBefore(limit: Int, date: LocalDate): List<CycleEntity>

    @Query("SELECT period_start FROM cycles ORDER BY period_start ASC LIMIT 1")
    suspend fun getEarliestStart(): LocalDate?

    @Query("DELETE FROM cycles")
    suspend fun deleteAll()
}

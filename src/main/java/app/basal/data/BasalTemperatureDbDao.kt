/*
 * Declares the Room queries for basal temperature readings: inserts replace on conflict, deletes
 * remove one given row or every row, and reads fetch all rows, one row by id, or rows whose
 * measured_at lies within inclusive bounds. Each row-returning read sorts by measured_at
 * descending, so the queries with LIMIT 1 return the latest reading. Suspend and Single variants
 * sit beside plain calls for similar operations.
 */
package app.basal.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

/**
 * Data access for the `basal_temperature` table; BasalTemperatureDaoImpl implements it. Range bounds are
 * inclusive.
 */
@Dao
interface BasalTemperatureDbDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(basalTemperatureDbEntity: BasalTemperatureDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(basalTemperatureDbEntity: BasalTemperatureDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<BasalTemperatureDbEntity>)

    @Delete
    fun delete(basalTemperatureDbEntity: BasalTemperatureDbEntity)

    @Delete
    suspend fun deleteSuspend(basalTemperatureDbEntity: BasalTemperatureDbEntity)

    @Query("DELETE FROM basal_temperature")
    suspend fun deleteAll()

    @Query("SELECT * FROM basal_temperature ORDER BY measured_at DESC")
    fun getAll(): Single<List<BasalTemperatureDbEntity>>

    @Query("SELECT * FROM basal_temperature WHERE _id = :id")
    fun get(id: Int): Single<BasalTemperatureDbEntity>

    /**
     * Returns the latest reading in the range, because rows are sorted descending before LIMIT 1;
     * it is null when no row matches.
     */
    @Query("SELECT * FROM basal_temperature WHERE measured_at >=:dateStart AND measured_at<= :dateEnd ORDER BY measured_at DESC LIMIT 1")
    suspend fun getFirstInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): BasalTemperatureDbEntity?

    @Query("SELECT * FROM basal_temperature WHERE measured_at >=:dateStart AND measured_at<= :dateEnd ORDER BY measured_at DESC")
    suspend fun getListInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<BasalTemperatureDbEntity>

    /**
     * Runs the same query as getFirstInRange, but an empty range makes the Single fail with
     * EmptyResultSetException.
     */
    @Query("SELECT * FROM basal_temperature WHERE measured_at >=:dateStart AND measured_at<= :dateEnd ORDER BY measured_at DESC LIMIT 1")
    fun getLatestInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): Single<BasalTemperatureDbEntity>

    /**
     * Groups by the full timestamp, so readings at 08:00 and 09:00 on one day give two values.
     */
    @Query("SELECT measured_at FROM basal_temperature GROUP BY measured_at")
    suspend fun getMeasuredDates(): List<LocalDateTime>

    @Query("SELECT * FROM basal_temperature ORDER BY measured_at DESC")
    suspend fun getAllOrdered(): List<BasalTemperatureDbEntity>

    /**
     * Fails with EmptyResultSetException when the table is empty.
     */
    @Query("SELECT * FROM basal_temperature ORDER BY measured_at DESC LIMIT 1")
    fun getLatest(): Single<BasalTemperatureDbEntity>

    @Query("SELECT COUNT(_id) FROM basal_temperature WHERE measured_at >=:dateStart AND measured_at<= :dateEnd")
    suspend fun countInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int
}

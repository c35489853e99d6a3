/*
 * Room DAO over the weight table, offering operations in suspend, blocking, RxJava Single or Maybe
 * form; reads that set an order return the newest measured_at first.
 */
package app.weight

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

/**
 * Data access for the `weight` table; WeightDaoImpl implements it. Range bounds are inclusive.
 */
@Dao
interface WeightDao {

    /**
     * REPLACE means a row with the same primary key is deleted and the new one inserted, so saving
     * an edited entry overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(weightDbEntity: WeightDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlocking(weightDbEntity: WeightDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entities: List<WeightDbEntity>)

    @Delete
    suspend fun deleteSuspend(weightDbEntity: WeightDbEntity)

    @Delete
    fun deleteBlocking(weightDbEntity: WeightDbEntity)

    @Query("DELETE FROM weight")
    suspend fun deleteAll()

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM weight ORDER BY measured_at DESC LIMIT 1")
    suspend fun loadLatest(): WeightDbEntity?

    @Query("SELECT * FROM weight WHERE measured_at >=:dateStart AND measured_at<= :dateEnd ORDER BY measured_at DESC LIMIT 1")
    suspend fun loadLatestInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): WeightDbEntity?

    @Query("SELECT * FROM weight ORDER BY measured_at DESC")
    suspend fun loadAll(): List<WeightDbEntity>

    @Query("SELECT * FROM weight ORDER BY measured_at DESC")
    fun getAll(): Single<List<WeightDbEntity>>

    /**
     * The Single signals an error instead of a value when no row has this id.
     */
    @Query("SELECT * FROM weight WHERE _id = :id")
    fun get(id: Int): Single<WeightDbEntity>

    /**
     * Completes without a value when the table is empty.
     */
    @Query("SELECT * FROM weight ORDER BY measured_at DESC LIMIT 1")
    fun observeLatest(): Maybe<WeightDbEntity>

    @Query("SELECT * FROM weight WHERE measured_at >=:dateStart AND measured_at<= :dateEnd ORDER BY measured_at DESC LIMIT 1")
    fun observeLatestInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): Maybe<WeightDbEntity>

    /**
     * GROUP BY collapses entries sharing a timestamp, so two weights at the same measured_at give
     * one date; the query sets no order.
     */
    @Query("SELECT measured_at FROM weight GROUP BY measured_at")
    suspend fun loadMeasuredDates(): List<LocalDateTime>

    @Query("SELECT * FROM weight WHERE measured_at >=:dateStart AND measured_at<= :dateEnd ORDER BY measured_at DESC")
    suspend fun loadInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightDbEntity>

    /**
     * Counts with the same inclusive bounds as loadInRange, so a dateStart later than dateEnd
     * gives 0.
     */
    @Query("SELECT COUNT(_id) FROM weight WHERE measured_at >=:dateStart AND measured_at<= :dateEnd")
    suspend fun countInRangeSuspend(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int
}

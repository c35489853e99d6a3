/*
 * Declares the Room queries and writes for the weights table: reads of all rows, of their creation
 * dates, of one row by uid and of rows whose created_at lies in a range, plus inserts, deletes and
 * a clear. Each query comes in either a blocking or Rx Maybe form or a suspend form. Table names
 * in the SQL differ only in case, which SQLite ignores.
 */
package data.weight

import androidx.room.Dao
import app.weight.WeightDbEntity
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import org.threeten.bp.LocalDateTime

@Dao
interface WeightDbDao {

    @Query("SELECT *" +
            " FROM weights"
    )
    /**
     * Maybe emits at most one row, so only the first row of the result is delivered; an empty
     * table completes without a value.
     */
    fun observeAll(): Maybe<WeightDbEntity>

    @Query("SELECT *" +
            " FROM Weights"
    )
    fun getAll(): Maybe<List<WeightDbEntity>>

    @Query("SELECT created_at" +
            " FROM Weights"
    )
    suspend fun getDates(): List<LocalDateTime>

    @Query("SELECT *" +
            " FROM weights"
    )
    suspend fun fetchAll(): List<WeightDbEntity>

    @Query("SELECT *" +
            " FROM weights" +
            " WHERE uid = :id"
    )
    fun get(id: Int): Maybe<WeightDbEntity>

    @Query("SELECT *" +
            " FROM weights" +
            " WHERE created_at BETWEEN :dateStart AND :dateEnd"
    )
    /**
     * BETWEEN includes both bounds, so rows created exactly at dateStart or dateEnd match.
     */
    fun observeForPeriod(dateStart: LocalDateTime, dateEnd: LocalDateTime): Maybe<WeightDbEntity>

    @Query("SELECT COUNT(uid)" +
            " FROM weights" +
            " WHERE created_at BETWEEN :dateStart AND :dateEnd"
    )
    suspend fun countForPeriod(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int


    @Query("SELECT *" +
            " FROM weights" +
            " WHERE created_at BETWEEN :dateStart AND :dateEnd"
    )
    /**
     * Room returns the first matching row, or null when none match.
     */
    suspend fun findForPeriod(dateStart: LocalDateTime, dateEnd: LocalDateTime): WeightDbEntity?

    @Query("SELECT *" +
            " FROM weights" +
            " WHERE created_at BETWEEN :dateStart AND :dateEnd"
    )
    suspend fun fetchForPeriod(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightDbEntity>

    @Query("DELETE" +
            " FROM weights"
    )
    suspend fun clear();

    /**
     * IGNORE skips any row that conflicts with an existing one and still inserts the rest of the
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun saveAll(entities: List<WeightDbEntity>)

    /**
     * REPLACE deletes the row that conflicts and inserts this one, so saving with an existing uid
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(weightDbEntity: WeightDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSuspend(weightDbEntity: WeightDbEntity)

    /**
     * Room matches the row to delete by primary key; other field values are not compared.
     */
    @Delete
    fun remove(weightDbEntity: WeightDbEntity)

    @Delete
    suspend fun removeSuspend(weightDbEntity: WeightDbEntity)
}

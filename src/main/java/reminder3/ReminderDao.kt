/*
 * Declares the Room queries on the reminder table: reads of all rows, active rows or rows by type,
 * inserts that replace a clashing row, and a full delete. Most reads come in both a suspend form
 * and an RxJava Single form over the same SQL.
 */
package reminder3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ReminderDao {

    @Query("SELECT * FROM reminder")
    suspend fun getAll(): List<ReminderData>

    /**
     * Returns null when no row matches, while get below runs the same query but wraps its result
     * in a Single.
     */
    @Query("SELECT * FROM reminder WHERE reminder_type = :reminderType")
    suspend fun getByType(reminderType: Int): ReminderData?

    @Query("SELECT * FROM reminder WHERE reminder_type = :reminderType")
    fun get(reminderType: Int): Single<ReminderData>

    @Query("SELECT * FROM reminder WHERE reminder_type IN (:reminderTypeList)")
    fun observeByTypes(reminderTypeList: List<Int>): Single<List<ReminderData>>

    @Query("SELECT * FROM reminder WHERE is_active = 1")
    suspend fun getActive(): List<ReminderData>

    @Query("SELECT * FROM reminder WHERE is_active = 1")
    fun observeActive(): Single<List<ReminderData>>

    /**
     * REPLACE makes a row that clashes with a stored one take that row's place instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(reminderDbEntity: ReminderData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reminderDbEntity: ReminderData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<ReminderData>)

    @Query("DELETE FROM reminder")
    suspend fun deleteAll()
}

/*
 * Contract for storing and reading reminder rows, mixing suspend functions for coroutine callers,
 * RxJava Single functions for reactive callers, and plain blocking inserts, all typed as
 * ReminderDbEntity.
 */
package app.reminder6

import io.reactivex.Single

interface ReminderDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<ReminderDbEntity>

    fun insertAll(entities: List<ReminderDbEntity>)

    fun insert(reminderDbEntity: ReminderDbEntity)

    suspend fun getActive(): List<ReminderDbEntity>

    fun observeActive(): Single<List<ReminderDbEntity>>

    suspend fun getByType(reminderType: Int): ReminderDbEntity?

    fun get(reminderType: Int): Single<ReminderDbEntity>

    suspend fun update(reminderDbEntity: ReminderDbEntity)

    fun getByTypes(reminderTypeList: List<Int>): Single<List<ReminderDbEntity>>
}

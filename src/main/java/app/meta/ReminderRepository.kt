package app.meta

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The suspend members must run in a coroutine. The rest are plain calls.
 */
interface ReminderRepository {

    suspend fun saveReminder(reminderEntity: ReminderEntity)

    fun saveAll(entities: List<ReminderEntity>)

    fun removeReminder(reminderEntity: ReminderEntity)

    suspend fun clearAll(): Unit

    suspend fun getReminders(): List<ReminderEntity>

    suspend fun getActiveReminders(): List<ReminderEntity>

    fun observeReminders(): Single<List<ReminderEntity>>

    fun observeAllReminders(): Flowable<ReminderEntity>

    /**
     * The result is nullable, so callers must handle a type with no stored reminder.
     */
    suspend fun getReminderOfType(reminderType: Int): ReminderEntity?

    fun get(
        reminderType: Int,
    ): Maybe<ReminderEntity>
}

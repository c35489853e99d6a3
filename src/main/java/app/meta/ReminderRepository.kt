package app.meta

import ph0.g_2
import ph0.i_2
import ph0.s_2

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

    fun observeReminders(): s_2<List<ReminderEntity>>

    fun observeAllReminders(): g_2<ReminderEntity>

    /**
     * The result is nullable, so callers must handle a type with no stored reminder.
     */
    suspend fun getReminderOfType(reminderType: Int): ReminderEntity?

    fun get(
        reminderType: Int,
    ): i_2<ReminderEntity>
}

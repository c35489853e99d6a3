/*
 * Contract for storing and reading SettingsBase reminders, looked up by integer type. It mixes
 * coroutine suspend functions with RxJava Single, Flowable and Maybe streams, so callers choose
 * the style that fits them.
 */
package app.meta

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface ReminderRepository {

    suspend fun saveReminder(reminderEntity: SettingsBase)

    fun saveAll(entities: List<SettingsBase>)

    fun removeReminder(reminderEntity: SettingsBase)

    suspend fun clearAll(): Unit

    suspend fun getReminders(): List<SettingsBase>

    suspend fun getActiveReminders(): List<SettingsBase>

    fun observeReminders(): Single<List<SettingsBase>>

    fun observeAllReminders(): Flowable<SettingsBase>

    suspend fun getReminderOfType(reminderType: Int): SettingsBase?

    fun get(
        reminderType: Int,
    ): Maybe<SettingsBase>
}

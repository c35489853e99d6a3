/*
 * Adapts a Room DAO of ReminderDbEntity rows to the ReminderRepository contract, converting each
 * row with the DataMapper on reads and with mapBack on writes. Reads return suspend lists or
 * RxJava streams built from the DAO's results, and writes wrap mapper failures in
 * RepositoryException.
 */
package app.reminder6

import androidx.room.EmptyResultSetException
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import mapping.DataMapper
import app.meta.ReminderConstants
import app.meta.ReminderRepository
import app.meta.SettingsBase
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Entities cross the boundary only through mapper: map when reading, mapBack when writing.
 */
class ReminderDbRepository(
    private val reminderDbDao: ReminderDao,
    private val mapper: DataMapper<ReminderDbEntity, SettingsBase>,
) : ReminderRepository {

    override suspend fun getReminders(): List<SettingsBase> {
        return reminderDbDao.getAll().map { mapper.map(it) }
    }

    override suspend fun clearAll() {
        reminderDbDao.deleteAll()
    }

    override suspend fun getActiveReminders(): List<SettingsBase> {
        return reminderDbDao.getActive().map { mapper.map(it) }
    }

    override fun observeAllReminders(): Flowable<SettingsBase> {
        // flattenAsFlowable turns the DAO's single list result into one emission per entity, so an
        // empty list completes without emitting anything.
        return reminderDbDao.observeActive()
            .flattenAsFlowable { it }
            .map { mapper.map(it) }
    }

    override suspend fun getReminderOfType(reminderType: Int): SettingsBase? {
        return reminderDbDao.getByType(reminderType)?.let { mapper.map(it) }
    }

    override fun get(reminderType: Int): Maybe<SettingsBase> {
        // Room signals a missing row with EmptyResultSetException, and treating only that error as
        // completion gives an empty Maybe while other errors still propagate.
        return reminderDbDao.get(reminderType).toMaybe().onErrorComplete { it is EmptyResultSetException }.map { mapper.map(it) }
    }

    override fun saveAll(entities: List<SettingsBase>) {
        try {
            // Every item is mapped before insertAll runs, so one failing item aborts the whole
            // batch and nothing is written.
            val res = entities.map { mapper.mapBack(it) }
            reminderDbDao.insertAll(res)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            // The original mapper exception stays attached as the cause, so callers only need to
            // handle RepositoryException.
            throw RepositoryException(e)
        }
    }

    override fun observeReminders(): Single<List<SettingsBase>> {
        // Each list is split into items, mapped, then regathered, and toList emits only once the
        // upstream completes.
        return reminderDbDao.getByTypes(ReminderConstants.MANUAL)
            .toFlowable()
            .flatMap { Flowable.fromIterable(it) }
            .map { mapper.map(it) }
            .toList()
    }

    override suspend fun saveReminder(reminderEntity: SettingsBase) {
        try {
            val dbEntity = mapper.mapBack(reminderEntity)
            reminderDbDao.update(dbEntity)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun removeReminder(reminderEntity: SettingsBase) {
        try {
            val dbEntity = mapper.mapBack(reminderEntity)
            reminderDbDao.insert(dbEntity)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }
}

/*
 * Every read maps Room rows to BasalTemperatureEntity with toEntity, and every write maps the
 * other way with toDbEntity. The id rule in toDbEntity therefore applies to save, saveOrThrow,
 * update, insertAll and delete alike.
 */
package zalvotia

import androidx.room.EmptyResultSetException
import app.basal.data.BasalTemperatureDbDao
import app.basal.data.BasalTemperatureDbEntity
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * BasalTemperatureDao over the `basal_temperature` table, through the Room DAO that AppDatabase holds.
 * A day's lookups cover it from its start to LocalTime.MAX.
 */
class BasalTemperatureDaoImpl(
    private val basalTemperatureDbDao: BasalTemperatureDbDao
) : BasalTemperatureDao {

    override val all: Single<List<BasalTemperatureEntity>>
        get() = basalTemperatureDbDao.getAll().map { list -> list.map { toEntity(it) } }

    override suspend fun getEntities(): List<BasalTemperatureEntity> =
        basalTemperatureDbDao.getAllOrdered().map { toEntity(it) }

    /**
     * onErrorComplete turns only EmptyResultSetException, which Room raises for a day with no row,
     * into an empty Maybe; any other error still reaches the subscriber.
     */
    override fun observeByDate(date: LocalDate): Maybe<BasalTemperatureEntity> =
        basalTemperatureDbDao.getLatestInRange(date.atStartOfDay(), date.atTime(LocalTime.MAX))
            .toMaybe()
            .onErrorComplete { it is EmptyResultSetException }
            .map { toEntity(it) }

    /**
     * getByDate uses the first row of the day while observeByDate uses the latest, so with two
     * entries on one day the two lookups can return different entries.
     */
    override suspend fun getByDate(date: LocalDate): BasalTemperatureEntity? =
        basalTemperatureDbDao.getFirstInRange(date.atStartOfDay(), date.atTime(LocalTime.MAX))
            ?.let { toEntity(it) }

    /**
     * Unlike observeByDate and observeAll, no error is turned into completion here, so every error
     * from the Room call reaches the subscriber.
     */
    override fun get(id: Int): Maybe<BasalTemperatureEntity> =
        basalTemperatureDbDao.get(id).toMaybe().map { toEntity(it) }

    override suspend fun deleteAll() = basalTemperatureDbDao.deleteAll()

    override suspend fun countByDate(date: LocalDate): Int =
        basalTemperatureDbDao.countInRange(date.atStartOfDay(), date.atTime(LocalTime.MAX))

    override fun save(temperature: BasalTemperatureEntity) = basalTemperatureDbDao.insert(toDbEntity(temperature))

    override fun saveOrThrow(temperature: BasalTemperatureEntity) = basalTemperatureDbDao.insert(toDbEntity(temperature))

    /**
     * update writes through the suspend insert with the entity's kept id, not through a separate
     * update query.
     */
    override suspend fun update(temperature: BasalTemperatureEntity) =
        basalTemperatureDbDao.insertSuspend(toDbEntity(temperature))

    override suspend fun insertAll(entities: List<BasalTemperatureEntity>) =
        basalTemperatureDbDao.insertAll(entities.map { toDbEntity(it) })

    override suspend fun getDates(): List<LocalDate> =
        basalTemperatureDbDao.getMeasuredDates().map { it.toLocalDate() }

    /**
     * The list is sorted in memory by dateTime, ascending, whatever order the query returns;
     * entries with equal times keep their query order.
     */
    override suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<BasalTemperatureEntity> =
        basalTemperatureDbDao.getListInRange(dateStart, dateEnd)
            .map { toEntity(it) }
            .sortedWith(compareBy { it.dateTime })

    /**
     * Emits only the latest stored entry, or completes empty when the table has none.
     */
    override fun observeAll(): Maybe<BasalTemperatureEntity> =
        basalTemperatureDbDao.getLatest().toMaybe().onErrorComplete { it is EmptyResultSetException }.map { toEntity(it) }

    override suspend fun delete(temperature: BasalTemperatureEntity) =
        basalTemperatureDbDao.deleteSuspend(toDbEntity(temperature))

    private fun toEntity(data: BasalTemperatureDbEntity) = BasalTemperatureEntity(
        id = data.rowId,
        value = data.basalTemperatureValue,
        createdAt = data.measuredAt,
    )

    /**
     * An id of -1 is not yet stored: rowId stays 0, which the insert adapter binds as NULL so
     * SQLite assigns one.
     */
    private fun toDbEntity(data: BasalTemperatureEntity) = BasalTemperatureDbEntity().apply {
        if (data.id != -1) {
            rowId = data.id
        }
        measuredAt = data.createdAt
        basalTemperatureValue = data.value
    }
}

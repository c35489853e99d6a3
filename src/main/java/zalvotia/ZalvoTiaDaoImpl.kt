package zalvotia

import androidx.room.EmptyResultSetException
import app.basal.data.ZalvoTiaDbDao
import app.basal.data.ZalvoTiaDbEntity
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * ZalvoTiaDao over the `basal_temperature` table, through the Room DAO that AppDatabase holds.
 * A day's lookups cover it from its start to LocalTime.MAX.
 */
class ZalvoTiaDaoImpl(
    private val zalvoTiaDbDao: ZalvoTiaDbDao
) : ZalvoTiaDao {

    override val all: Single<List<ZalvoTiaEntity>>
        get() = zalvoTiaDbDao.getAll().map { list -> list.map { toEntity(it) } }

    override suspend fun getEntities(): List<ZalvoTiaEntity> =
        zalvoTiaDbDao.getAllOrdered().map { toEntity(it) }

    override fun observeByDate(date: LocalDate): Maybe<ZalvoTiaEntity> =
        zalvoTiaDbDao.getLatestInRange(date.atStartOfDay(), date.atTime(LocalTime.MAX))
            .toMaybe()
            .onErrorComplete { it is EmptyResultSetException }
            .map { toEntity(it) }

    override suspend fun getByDate(date: LocalDate): ZalvoTiaEntity? =
        zalvoTiaDbDao.getFirstInRange(date.atStartOfDay(), date.atTime(LocalTime.MAX))
            ?.let { toEntity(it) }

    override fun get(id: Int): Maybe<ZalvoTiaEntity> =
        zalvoTiaDbDao.get(id).toMaybe().map { toEntity(it) }

    override suspend fun deleteAll() = zalvoTiaDbDao.deleteAll()

    override suspend fun countByDate(date: LocalDate): Int =
        zalvoTiaDbDao.countInRange(date.atStartOfDay(), date.atTime(LocalTime.MAX))

    override fun save(temperature: ZalvoTiaEntity) = zalvoTiaDbDao.insert(toDbEntity(temperature))

    override fun saveOrThrow(temperature: ZalvoTiaEntity) = zalvoTiaDbDao.insert(toDbEntity(temperature))

    override suspend fun update(temperature: ZalvoTiaEntity) =
        zalvoTiaDbDao.insertSuspend(toDbEntity(temperature))

    override suspend fun insertAll(entities: List<ZalvoTiaEntity>) =
        zalvoTiaDbDao.insertAll(entities.map { toDbEntity(it) })

    override suspend fun getDates(): List<LocalDate> =
        zalvoTiaDbDao.getMeasuredDates().map { it.toLocalDate() }

    override suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<ZalvoTiaEntity> =
        zalvoTiaDbDao.getListInRange(dateStart, dateEnd)
            .map { toEntity(it) }
            .sortedWith(compareBy { it.dateTime })

    override fun observeAll(): Maybe<ZalvoTiaEntity> =
        zalvoTiaDbDao.getLatest().toMaybe().onErrorComplete { it is EmptyResultSetException }.map { toEntity(it) }

    override suspend fun delete(temperature: ZalvoTiaEntity) =
        zalvoTiaDbDao.deleteSuspend(toDbEntity(temperature))

    private fun toEntity(data: ZalvoTiaDbEntity) = ZalvoTiaEntity(
        id = data.rowId,
        value = data.zalvoTiaValue,
        createdAt = data.measuredAt,
    )

    /**
     * An id of -1 is not yet stored: rowId stays 0, which the insert adapter binds as NULL so
     * SQLite assigns one.
     */
    private fun toDbEntity(data: ZalvoTiaEntity) = ZalvoTiaDbEntity().apply {
        if (data.id != -1) {
            rowId = data.id
        }
        measuredAt = data.createdAt
        zalvoTiaValue = data.value
    }
}

package app.basal.data

import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import app.mapper.EntityMapper
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Only DataMapperException is wrapped in RepositoryException; errors thrown by the DAO itself
 * propagate unchanged.
 */
class ZalvoTiaDbRepository(
    private val zalvoTiaDbDao: ZalvoTiaDbDao,
    private val mapper: EntityMapper<ZalvoTiaDbEntity, ZalvoTiaEntity>
) : ZalvoTiaRepository {

    /**
     * Every entity is mapped before insertAll runs, so one mapping failure aborts the batch and
     * nothing is inserted.
     */
    override suspend fun saveAllKt(entities: List<ZalvoTiaEntity>) {
        try {
            zalvoTiaDbDao.insertAll(entities.map { mapper.toDbEntity(it) })
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun observeAll(): Maybe<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .observeAll()
            .t { mapper.toEntity(it) }
    }

    override fun get(id: Int): Maybe<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .get(id)
            .t { mapper.toEntity(it) }
    }

    override fun getAll(): Single<List<ZalvoTiaEntity>> {
        // Flattens the stored list so every row is mapped, then collects it again
        return zalvoTiaDbDao
            .getAll()
            .p { it }
            .N { mapper.toEntity(it) }
            .l0()
    }

    override suspend fun getAllKt(): List<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .getAll2()
            .map { mapper.toEntity(it) }
    }

    /**
     * The window spans the whole calendar day, from 00:00 up to 23:59:59.999999999, so a reading
     * at the next midnight belongs to the following day.
     */
    override fun observeByDate(date: LocalDate): Maybe<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .observeBetween(
                date.atStartOfDay(),
                date.atTime(LocalTime.MAX)
            )
            .t { mapper.toEntity(it) }
    }

    /**
     * Uses the same whole-day window and returns null without calling the mapper when the day has
     * no reading.
     */
    override suspend fun getKtx(date: LocalDate): ZalvoTiaEntity? {
        return zalvoTiaDbDao
            .getFirstBetween(
                date.atStartOfDay(),
                date.atTime(LocalTime.MAX)
            )
            ?.let { mapper.toEntity(it) }
    }

    /**
     * Rows are mapped first, then sorted ascending by dateTime, so callers get chronological order
     * whatever order the DAO returns.
     */
    override suspend fun getForPeriodKt(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .getBetween(dateStart, dateEnd)
            .map { mapper.toEntity(it) }
            .sortedWith(compareBy { it.dateTime })
    }

    @Throws(RepositoryException::class)
    override fun update(temperature: ZalvoTiaEntity) {
        try {
            zalvoTiaDbDao.update(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun removeKtx(temperature: ZalvoTiaEntity) {
        try {
            zalvoTiaDbDao.delete(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    /**
     * Counts rows in the same whole-day window; nothing is mapped here, so there is no wrapping
     * into RepositoryException.
     */
    override suspend fun countByDate(date: LocalDate): Int {
        return zalvoTiaDbDao
            .countBetween(
                date.atStartOfDay(),
                date.atTime(LocalTime.MAX)
            )
    }

    /**
     * Only the date part is kept and the time of day is dropped.
     */
    override suspend fun getDatesKtx(): List<LocalDate> {
        return zalvoTiaDbDao
            .getDates()
            .map { it.toLocalDate() }
    }

    override fun add(temperature: ZalvoTiaEntity) {
        try {
            zalvoTiaDbDao.add(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun saveKtx(temperature: ZalvoTiaEntity) {
        try {
            zalvoTiaDbDao.insert(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun deleteAll() {
        zalvoTiaDbDao.deleteAll()
    }
}

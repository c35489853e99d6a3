package app.basal.data

import app.deeplinks.ZalvoTiaEntity
import app.deeplinks.ZalvoTiaRepository
import app.mapper.EntityMapper
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import ph0.i_2
import ph0.s_2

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
            zalvoTiaDbDao.insertAll(entities.map { mapper.map2(it) })
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun observeAll(): i_2<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .observeAll()
            .t { mapper.map(it) }
    }

    override fun get(id: Int): i_2<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .get(id)
            .t { mapper.map(it) }
    }

    override fun getAll(): s_2<List<ZalvoTiaEntity>> {
        // Flattens the stored list so every row is mapped, then collects it again
        return zalvoTiaDbDao
            .getAll()
            .p { it }
            .N { mapper.map(it) }
            .l0()
    }

    override suspend fun getAllKt(): List<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .getAll2()
            .map { mapper.map(it) }
    }

    /**
     * The window spans the whole calendar day, from 00:00 up to 23:59:59.999999999, so a reading
     * at the next midnight belongs to the following day.
     */
    override fun observeByDate(date: LocalDate): i_2<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .observeBetween(
                date.atStartOfDay(),
                date.atTime(LocalTime.MAX)
            )
            .t { mapper.map(it) }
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
            ?.let { mapper.map(it) }
    }

    /**
     * Rows are mapped first, then sorted ascending by dateTime, so callers get chronological order
     * whatever order the DAO returns.
     */
    override suspend fun getForPeriodKt(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<ZalvoTiaEntity> {
        return zalvoTiaDbDao
            .getBetween(dateStart, dateEnd)
            .map { mapper.map(it) }
            .sortedWith(compareBy { it.dateTime })
    }

    @Throws(RepositoryException::class)
    override fun update(temperature: ZalvoTiaEntity) {
        try {
            zalvoTiaDbDao.update(mapper.map2(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun removeKtx(temperature: ZalvoTiaEntity) {
        try {
            zalvoTiaDbDao.delete(mapper.map2(temperature))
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
            zalvoTiaDbDao.add(mapper.map2(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun saveKtx(temperature: ZalvoTiaEntity) {
        try {
            zalvoTiaDbDao.insert(mapper.map2(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun deleteAll() {
        zalvoTiaDbDao.deleteAll()
    }
}

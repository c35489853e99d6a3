/*
 * Implements BasalTemperatureRepository over BasalTemperatureDbDao, passing rows through the
 * injected mapper in both directions. Reads return an Rx Maybe or Single, or plain values from
 * suspend functions. add, save, update, saveAll and delete map the entity to a row first, and turn
 * a DataMapperException into RepositoryException after printing its stack trace. Every per-day
 * query covers the given day from its start of day to LocalTime.MAX.
 */
package app.basal.data

import androidx.room.EmptyResultSetException
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import app.mapper.EntityMapper
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import io.reactivex.Maybe
import io.reactivex.Single

class BasalTemperatureDbRepository(
    private val basalTemperatureDbDao: BasalTemperatureDbDao,
    private val mapper: EntityMapper<BasalTemperatureDbEntity, BasalTemperatureEntity>
) : BasalTemperatureRepository {

    override suspend fun saveAll(entities: List<BasalTemperatureEntity>) {
        try {
            basalTemperatureDbDao.insertAll(entities.map { mapper.toDbEntity(it) })
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    /**
     * An EmptyResultSetException from the query completes the Maybe empty instead of failing it,
     * so an empty table is not an error; any other error still reaches the subscriber.
     */
    override fun observeAll(): Maybe<BasalTemperatureEntity> {
        return basalTemperatureDbDao
            .getLatest()
            .toMaybe()
            .onErrorComplete { it is EmptyResultSetException }
            .map { mapper.toEntity(it) }
    }

    /**
     * No error filter here, so an EmptyResultSetException raised for a missing id arrives as an
     * error rather than as an empty Maybe.
     */
    override fun get(id: Int): Maybe<BasalTemperatureEntity> {
        return basalTemperatureDbDao
            .get(id)
            .toMaybe()
            .map { mapper.toEntity(it) }
    }

    override fun getAll(): Single<List<BasalTemperatureEntity>> {
        // Flattens the stored list so every row is mapped, then collects it again
        return basalTemperatureDbDao
            .getAll()
            .flattenAsFlowable { it }
            .map { mapper.toEntity(it) }
            .toList()
    }

    override suspend fun getAll2(): List<BasalTemperatureEntity> {
        return basalTemperatureDbDao
            .getAllOrdered()
            .map { mapper.toEntity(it) }
    }

    /**
     * The day window runs from 00:00 to 23:59:59.999999999 of date, and the same empty-result
     * handling as observeAll applies.
     */
    override fun observeByDate(date: LocalDate): Maybe<BasalTemperatureEntity> {
        return basalTemperatureDbDao
            .getLatestInRange(
                date.atStartOfDay(),
                date.atTime(LocalTime.MAX)
            )
            .toMaybe()
            .onErrorComplete { it is EmptyResultSetException }
            .map { mapper.toEntity(it) }
    }

    /**
     * Null when the DAO finds no row in the day window; the mapper only runs on a found row.
     */
    override suspend fun getByDate(date: LocalDate): BasalTemperatureEntity? {
        return basalTemperatureDbDao
            .getFirstInRange(
                date.atStartOfDay(),
                date.atTime(LocalTime.MAX)
            )
            ?.let { mapper.toEntity(it) }
    }

    /**
     * Results are sorted by dateTime ascending after mapping, whatever order the DAO returns.
     */
    override suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<BasalTemperatureEntity> {
        return basalTemperatureDbDao
            .getListInRange(dateStart, dateEnd)
            .map { mapper.toEntity(it) }
            .sortedWith(compareBy { it.dateTime })
    }

    /**
     * Goes through the same insertSuspend as save, so replacing an existing row depends on how the
     * DAO insert handles conflicts.
     */
    @Throws(RepositoryException::class)
    override suspend fun update(temperature: BasalTemperatureEntity) {
        try {
            basalTemperatureDbDao.insertSuspend(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    /**
     * The row is built before the DAO call, so a DataMapperException means nothing reached the
     * DAO.
     */
    override fun delete(temperature: BasalTemperatureEntity) {
        try {
            basalTemperatureDbDao.delete(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun countByDate(date: LocalDate): Int {
        return basalTemperatureDbDao
            .countInRange(
                date.atStartOfDay(),
                date.atTime(LocalTime.MAX)
            )
    }

    /**
     * Time of day is dropped, so two readings on one day yield the same LocalDate twice unless the
     * DAO query already groups them.
     */
    override suspend fun getDates(): List<LocalDate> {
        return basalTemperatureDbDao
            .getMeasuredDates()
            .map { it.toLocalDate() }
    }

    override fun add(temperature: BasalTemperatureEntity) {
        try {
            basalTemperatureDbDao.insert(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun save(temperature: BasalTemperatureEntity) {
        try {
            basalTemperatureDbDao.insertSuspend(mapper.toDbEntity(temperature))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun deleteAll() {
        basalTemperatureDbDao.deleteAll()
    }
}

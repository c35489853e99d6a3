/*
 * Stores and reads weight entries through the DAO, with the mapper converting each row to a domain
 * entity and back. Reads are offered both as RxJava Maybe/Single streams and as suspend functions.
 * Every write catches DataMapperException, prints its stack trace and rethrows it as
 * RepositoryException. Date queries widen a LocalDate into a range covering that whole day.
 */
package app.weight

import app.payments.WeightEntity
import app.payments.WeightRepository
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import io.reactivex.Maybe
import io.reactivex.Single

class WeightDbRepository(
    private val weightDbDao: WeightDao,
    private val mapper: WeightDbEntityMapper
) : WeightRepository {

    @Throws(RepositoryException::class)
    override fun add(weight: WeightEntity) {
        // Only DataMapperException is wrapped; any other exception from the mapper or the DAO
        // passes through unchanged.
        try {
            weightDbDao.insertBlocking(mapper.toDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun get(id: Int): Maybe<WeightEntity> = weightDbDao.get(id).toMaybe().map { mapper.toEntity(it) }

    /**
     * flattenAsFlowable emits each row of the list separately so each can be mapped, then toList
     * gathers them again in the same order; an empty list gives an empty list.
     */
    override fun getAll(): Single<MutableList<WeightEntity>> = weightDbDao.getAll()
        .flattenAsFlowable { it }
        .map { mapper.toEntity(it) }
        .toList()

    override fun observeAll(): Maybe<WeightEntity> = weightDbDao.observeLatest().map { mapper.toEntity(it) }

    override suspend fun fetchAll() = weightDbDao.loadAll().map { mapper.toEntity(it) }

    override suspend fun fetchDates() = weightDbDao.loadMeasuredDates().map { it.toLocalDate() }

    override suspend fun clearAll() = weightDbDao.deleteAll()


    /**
     * Returns null when the DAO finds no latest row, without calling the mapper.
     */
    override suspend fun fetchLatest(): WeightEntity? = weightDbDao.loadLatest()?.let { mapper.toEntity(it) }

    override fun observeByDate(date: LocalDate): Maybe<WeightEntity> {
        // A day becomes the range from 00:00 to 23:59:59.999999999 (LocalTime.MAX), so any time on
        // that date falls inside it.
        val startOfDay = date.atStartOfDay()
        val endOfDay = date.atTime(LocalTime.MAX)
        return weightDbDao.observeLatestInRange(startOfDay, endOfDay).map { mapper.toEntity(it) }
    }

    override suspend fun fetchByDate(date: LocalDate): WeightEntity? {
        val startOfDay = date.atStartOfDay()
        val endOfDay = date.atTime(LocalTime.MAX)
        return weightDbDao.loadLatestInRange(startOfDay, endOfDay)?.let { mapper.toEntity(it) }
    }

    override suspend fun countOn(date: LocalDate): Int {
        val startOfDay = date.atStartOfDay()
        val endOfDay = date.atTime(LocalTime.MAX)
        // Counts the DAO rows whose time falls in that day's range, using the same bounds as
        // observeByDate and fetchByDate.
        return weightDbDao.countInRangeSuspend(startOfDay, endOfDay)
    }

    /**
     * Results are sorted ascending by createdAt here, whatever order the DAO returns them in.
     */
    override suspend fun fetchBetween(
        dateStart: LocalDateTime,
        dateEnd: LocalDateTime
    ): List<WeightEntity> =
        weightDbDao.loadInRange(dateStart, dateEnd)
            .map { mapper.toEntity(it) }
            .sortedBy { it.createdAt }
            .toList()

    override suspend fun saveAll(entities: List<WeightEntity>) {
        try {
            weightDbDao.insertAllSuspend(entities.map { mapper.toDbEntity(it) })
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun save(weight: WeightEntity) {
        try {
            weightDbDao.insertBlocking(mapper.toDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    /**
     * Writes through insertSuspend rather than a separate update call on the DAO.
     */
    override suspend fun update(weight: WeightEntity) {
        try {
            weightDbDao.insertSuspend(mapper.toDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    /**
     * The entity is mapped to a row before deleting, so the DAO receives the mapper's output, not
     * the entity itself.
     */
    override suspend fun delete(weight: WeightEntity) {
        try {
            weightDbDao.deleteSuspend(mapper.toDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }



}

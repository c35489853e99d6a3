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
        // Only mapper failures are wrapped in RepositoryException; exceptions thrown by the DAO
        // pass through unchanged.
        try {
            weightDbDao.add(mapper.toWeightDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun get(id: Int): Maybe<WeightEntity> = weightDbDao.get(id).t { mapper.toWeightEntity(it) }

    override fun getAll(): Single<List<WeightEntity>> = weightDbDao.getAll()
        .p { it }
        .N { mapper.toWeightEntity(it) }
        .l0()

    override fun observeAll(): Maybe<WeightEntity> = weightDbDao.observeAll().t { mapper.toWeightEntity(it) }

    override suspend fun fetchAll() = weightDbDao.fetchAll().map { mapper.toWeightEntity(it) }

    /**
     * Every entry's date is kept, so two entries on one day give that date twice.
     */
    override suspend fun fetchDates() = weightDbDao.fetchDates().map { it.toLocalDate() }

    override suspend fun clearAll() = weightDbDao.clearAll()


    /**
     * Returns null when the DAO finds no entry.
     */
    override suspend fun fetchLatest(): WeightEntity? = weightDbDao.fetchLatest()?.let { mapper.toWeightEntity(it) }

    override fun observeByDate(date: LocalDate): Maybe<WeightEntity> {
        // The day's window runs from midnight to LocalTime.MAX (23:59:59.999999999), so an entry
        // logged at any moment of that date falls inside it.
        val startOfDay = date.atStartOfDay()
        val endOfDay = date.atTime(LocalTime.MAX)
        return weightDbDao.observeByDate(startOfDay, endOfDay).t { mapper.toWeightEntity(it) }
    }

    override suspend fun fetchByDate(date: LocalDate): WeightEntity? {
        val startOfDay = date.atStartOfDay()
        val endOfDay = date.atTime(LocalTime.MAX)
        return weightDbDao.fetchByDate(startOfDay, endOfDay)?.let { mapper.toWeightEntity(it) }
    }

    override suspend fun countOn(date: LocalDate): Int {
        val startOfDay = date.atStartOfDay()
        val endOfDay = date.atTime(LocalTime.MAX)
        return weightDbDao.countOn(startOfDay, endOfDay)
    }

    /**
     * Results are sorted by createdAt, oldest first, whatever order the DAO returns them in.
     */
    override suspend fun fetchBetween(
        dateStart: LocalDateTime,
        dateEnd: LocalDateTime
    ): List<WeightEntity> =
        weightDbDao.fetchBetween(dateStart, dateEnd)
            .map { mapper.toWeightEntity(it) }
            .sortedBy { it.createdAt }
            .toList()

    override suspend fun saveAll(entities: List<WeightEntity>) {
        // All entities are mapped before the DAO is called, so one failed mapping means none of
        // the list is saved.
        try {
            weightDbDao.saveAll(entities.map { mapper.toWeightDbEntity(it) })
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun save(weight: WeightEntity) {
        try {
            weightDbDao.save(mapper.toWeightDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun update(weight: WeightEntity) {
        try {
            weightDbDao.update(mapper.toWeightDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun delete(weight: WeightEntity) {
        try {
            weightDbDao.delete(mapper.toWeightDbEntity(weight))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }



}

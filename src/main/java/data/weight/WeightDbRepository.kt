/*
 * Implements WeightRepository by turning calls into WeightDao operations and passing rows through
 * WeightDbMapper to and from WeightEntity. Writes map the domain object first, and a
 * DataMapperException from the mapper is printed and rethrown as RepositoryException, so no DAO
 * call is made for input that fails to map. Reads do not catch anything; whatever the mapper
 * throws reaches the caller as is, or as an error signal in the Rx streams. Day-based lookups
 * widen a LocalDate to a range covering that whole calendar day before querying.
 */
package data.weight

import app.weight.WeightDao
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import weight.WeightEntity
import weight.WeightRepository
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class WeightDbRepository(
    private val weightDbDao: WeightDao,
    private val mapper: WeightDbMapper
):WeightRepository{

    override fun observeWeights(): Maybe<WeightEntity> {
        return weightDbDao
            .observeLatest()
            .map { mapper.toWeight(it) }
    }

    override suspend fun getDates(): List<LocalDate> {
        return weightDbDao
            .loadMeasuredDates()
            .map { it.toLocalDate() }
    }

    override suspend fun getWeights(): List<WeightEntity> {
        return weightDbDao
            .loadAll()
            .map { mapper.toWeight(it) }
    }

    override suspend fun deleteAll() {
        weightDbDao.deleteAll()
    }

    override suspend fun insertAll(entities: List<WeightEntity>){
        try {
            val dbEntities = entities
                    .map { mapper.toEntity(it) }

            weightDbDao.insertAllSuspend(dbEntities)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun observeWeightByDate(date: LocalDate): Maybe<WeightEntity?> {
        // For a day D the range runs from D 00:00 to D 23:59:59.999999999, covering every time on
        // that day.
        val dateStart = date.atStartOfDay()
        val dateEnd = date.atTime(LocalTime.MAX)

        return weightDbDao
                .observeLatestInRange(dateStart, dateEnd)
                .map { mapper.toWeight(it) }
    }

    override suspend fun getWeightsBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightEntity> {
        return weightDbDao
                .loadInRange(dateStart, dateEnd)
                .map { mapper.toWeight(it) }
                .sortedWith { o1, o2 -> compareValues(o1.createdAt, o2.createdAt) }
                .toMutableList()
    }

    override suspend fun countByDate(date: LocalDate): Int {
        val dateStart = date.atStartOfDay()
        val dateEnd = date.atTime(LocalTime.MAX)

        return weightDbDao
                .countInRangeSuspend(dateStart, dateEnd)
    }

    override suspend fun getWeightByDate(date: LocalDate): WeightEntity? {
        val dateStart = date.atStartOfDay()
        val dateEnd = date.atTime(LocalTime.MAX)

        return weightDbDao
                .loadLatestInRange(dateStart, dateEnd)
                ?.let { mapper.toWeight(it) }
    }

    /**
     * Uses the same DAO call as insert, so an update is simply an insert of the mapped row.
     */
    override suspend fun update(weight: WeightEntity) {
        try {
            val weightEntity = mapper.toEntity(weight)

            weightDbDao.insertSuspend(weightEntity)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun add(weight: WeightEntity) {
        try {
            val weightEntity = mapper.toEntity(weight)

            // Blocking call: it runs on the caller's thread, and Room by default rejects database
            // access on the main thread.
            weightDbDao.insertBlocking(weightEntity)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun insert(weight: WeightEntity) {
        try {
            val weightEntity = mapper.toEntity(weight)

            weightDbDao.insertSuspend(weightEntity)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun remove(weight: WeightEntity) {
        try {
            val weightEntity = mapper.toEntity(weight)

            // The DAO call blocks the caller's thread, like add.
            weightDbDao.deleteBlocking(weightEntity)
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override fun get(id: Int): Maybe<WeightEntity> {
        return weightDbDao
            .get(id)
            .toMaybe()
            .map(mapper::toWeight)
    }

    override fun getAll(): Single<MutableList<WeightEntity?>?> {
        return weightDbDao
            .getAll()
            .flattenAsObservable { it }
            .map(mapper::toWeight)
            .toList()
    }
}

/*
 * Declares reads and writes of basal temperature readings by id, by date, over a date-time range
 * or as a whole set. Some members return RxJava Maybe or Single, others are suspend functions, and
 * add and delete are plain calls.
 */
package app.deeplinks

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import io.reactivex.Maybe
import io.reactivex.Single

interface BasalTemperatureRepository {

    fun get(id: Int): Maybe<BasalTemperatureEntity>

    fun getAll(): Single<List<BasalTemperatureEntity>>

    suspend fun getAll2(): List<BasalTemperatureEntity>

    fun observeAll(): Maybe<BasalTemperatureEntity>

    suspend fun getDates(): List<LocalDate>

    suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<BasalTemperatureEntity>

    fun observeByDate(date: LocalDate): Maybe<BasalTemperatureEntity>

    /**
     * The result is nullable, so callers must handle a date with no reading.
     */
    suspend fun getByDate(date: LocalDate): BasalTemperatureEntity?

    suspend fun countByDate(date: LocalDate): Int

    suspend fun update(temperature: BasalTemperatureEntity)

    suspend fun save(temperature: BasalTemperatureEntity)

    @Throws(RepositoryException::class)
    fun add(temperature: BasalTemperatureEntity)

    suspend fun saveAll(entities: List<BasalTemperatureEntity>)

    fun delete(temperature: BasalTemperatureEntity)

    suspend fun deleteAll()
}

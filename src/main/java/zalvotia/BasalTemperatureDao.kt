/*
 * Declares the storage operations for basal temperature entries, mixing Rx types with suspend
 * functions; BasalTemperatureDaoImpl implements it over Room.
 */
package zalvotia

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface BasalTemperatureDao {
    val all: Single<List<BasalTemperatureEntity>>

    suspend fun getEntities(): List<BasalTemperatureEntity>

    fun observeByDate(date: LocalDate): Maybe<BasalTemperatureEntity>

    /**
     * Returns null when no temperature exists for that date.
     */
    suspend fun getByDate(date: LocalDate): BasalTemperatureEntity?

    fun get(id: Int): Maybe<BasalTemperatureEntity>

    suspend fun deleteAll()

    /**
     * In the implementation the count covers the whole day, from its start to LocalTime.MAX.
     */
    suspend fun countByDate(date: LocalDate): Int

    /**
     * Unlike saveOrThrow, this declares no RepositoryException.
     */
    fun save(temperature: BasalTemperatureEntity)

    /**
     * Callers must handle RepositoryException.
     */
    @Throws(RepositoryException::class)
    fun saveOrThrow(temperature: BasalTemperatureEntity)

    suspend fun update(temperature: BasalTemperatureEntity)

    suspend fun insertAll(entities: List<BasalTemperatureEntity>)

    suspend fun getDates(): List<LocalDate>

    /**
     * Takes date-times, unlike the date-only lookups above.
     */
    suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<BasalTemperatureEntity>

    /**
     * Despite its name, it yields at most one entity: the implementation emits the latest stored
     * entry or completes empty when none is stored.
     */
    fun observeAll(): Maybe<BasalTemperatureEntity>

    suspend fun delete(temperature: BasalTemperatureEntity)
}

/*
 * Declares storage for weight readings through two styles of call. Blocking and RxJava Maybe or
 * Single methods sit beside suspend functions for coroutine callers. Callers choose by their
 * threading model, and there is no required call order.
 */
package app.payments

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import io.reactivex.Maybe
import io.reactivex.Single

interface WeightRepository {

    /**
     * This is the only method here that declares a checked failure, a RepositoryException.
     */
    @Throws(RepositoryException::class)
    fun add(weight: WeightEntity)

    fun save(weight: WeightEntity)

    /**
     * The Maybe completes empty when no entity has the given id.
     */
    fun get(id: Int): Maybe<WeightEntity>

    fun getAll(): Single<MutableList<WeightEntity>>

    suspend fun saveAll(entities: List<WeightEntity>)

    suspend fun update(weight: WeightEntity)

    suspend fun delete(weight: WeightEntity)

    suspend fun fetchAll(): List<WeightEntity>

    fun observeAll(): Maybe<WeightEntity>

    /**
     * fetchLatest and fetchByDate return null when no entry is stored, unlike the list-returning
     * fetch methods.
     */
    suspend fun fetchLatest(): WeightEntity?

    suspend fun fetchBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightEntity>

    suspend fun fetchByDate(date: LocalDate): WeightEntity?

    suspend fun countOn(date: LocalDate): Int

    suspend fun clearAll()

    /**
     * This is the Rx counterpart of fetchByDate and completes empty when that day has no reading.
     */
    fun observeByDate(date: LocalDate): Maybe<WeightEntity>

    suspend fun fetchDates(): List<LocalDate>
}

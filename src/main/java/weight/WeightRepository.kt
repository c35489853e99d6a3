/*
 * Storage for weight entries, offering RxJava Maybe and Single methods alongside suspending
 * coroutine methods for lookups, writes, date queries, and bulk delete and insert.
 */
package weight

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface WeightRepository {
    fun get(id: Int): Maybe<WeightEntity>

    fun getAll(): Single<MutableList<WeightEntity?>?>

    /**
     * Declared to throw RepositoryException, so Java callers must handle it.
     */
    @Throws(RepositoryException::class)
    fun add(weight: WeightEntity)

    fun remove(weight: WeightEntity)

    /**
     * These suspend, while get, getAll and the observe methods return Maybe or Single instead.
     */
    suspend fun update(weight: WeightEntity)
    suspend fun insert(weight: WeightEntity)
    /**
     * Returns entries whose time falls between the two bounds; whether the bounds are inclusive is
     * left to the implementation.
     */
    suspend fun getWeightsBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightEntity>
    suspend fun getWeightByDate(date: LocalDate): WeightEntity?
    suspend fun countByDate(date: LocalDate): Int
    suspend fun getWeights(): List<WeightEntity>
    suspend fun getDates(): List<LocalDate>
    fun observeWeightByDate(date: LocalDate): Maybe<WeightEntity?>
    /**
     * Unlike observeWeightByDate, the element of this Maybe is non-null.
     */
    fun observeWeights(): Maybe<WeightEntity>
    suspend fun deleteAll()
    suspend fun insertAll(weights: List<WeightEntity>)
}

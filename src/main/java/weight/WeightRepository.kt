package weight

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import ki0.i_2
import ki0.s_2
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface WeightRepository {
    fun get(id: Int): i_2<WeightEntity>

    fun getAll(): s_2<MutableList<WeightEntity?>?>

    /**
     * add is the only method here declared to throw RepositoryException.
     */
    @Throws(RepositoryException::class)
    fun add(weight: WeightEntity)

    fun remove(weight: WeightEntity)

    /**
     * These suspend, while get, getAll and the observe methods return i_2 or s_2 instead.
     */
    suspend fun update(weight: WeightEntity)
    suspend fun insert(weight: WeightEntity)
    suspend fun getWeightsBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightEntity>
    /**
     * Nullable result, so callers must handle a date with no weight.
     */
    suspend fun getWeightByDate(date: LocalDate): WeightEntity?
    suspend fun countByDate(date: LocalDate): Int
    suspend fun getWeights(): List<WeightEntity>
    suspend fun getDates(): List<LocalDate>
    fun observeWeightByDate(date: LocalDate): i_2<WeightEntity?>
    fun observeWeights(): i_2<WeightEntity>
    suspend fun deleteAll()
    suspend fun insertAll(weights: List<WeightEntity>)
}

package app.payments

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import ph0.i_2
import ph0.s_2

interface WeightRepository {

    /**
     * Only add declares RepositoryException for Java callers; save and the rest declare no checked
     * exception.
     */
    @Throws(RepositoryException::class)
    fun add(weight: WeightEntity)

    fun save(weight: WeightEntity)

    fun get(id: Int): i_2<WeightEntity>

    fun getAll(): s_2<MutableList<WeightEntity>>

    suspend fun saveAll(entities: List<WeightEntity>)

    suspend fun update(weight: WeightEntity)

    suspend fun delete(weight: WeightEntity)

    suspend fun fetchAll(): List<WeightEntity>

    fun observeAll(): i_2<WeightEntity>

    /**
     * fetchLatest and fetchByDate return non-null entities, unlike the list-returning fetch
     * methods.
     */
    suspend fun fetchLatest(): WeightEntity

    suspend fun fetchBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightEntity>

    suspend fun fetchByDate(date: LocalDate): WeightEntity

    suspend fun countOn(date: LocalDate): Int

    suspend fun clearAll()

    fun observeByDate(date: LocalDate): i_2<WeightEntity>

    suspend fun fetchDates(): List<LocalDate>
}

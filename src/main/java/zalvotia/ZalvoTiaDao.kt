package zalvotia

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface ZalvoTiaDao {
    val all: Single<List<ZalvoTiaEntity>>

    suspend fun getEntities(): List<ZalvoTiaEntity>

    fun observeByDate(date: LocalDate): Maybe<ZalvoTiaEntity>

    /**
     * Returns null when no temperature exists for that date.
     */
    suspend fun getByDate(date: LocalDate): ZalvoTiaEntity?

    fun get(id: Int): Maybe<ZalvoTiaEntity>

    suspend fun deleteAll()

    suspend fun countByDate(date: LocalDate): Int

    /**
     * Unlike saveOrThrow, this declares no RepositoryException.
     */
    fun save(temperature: ZalvoTiaEntity)

    /**
     * Callers must handle RepositoryException.
     */
    @Throws(RepositoryException::class)
    fun saveOrThrow(temperature: ZalvoTiaEntity)

    suspend fun update(temperature: ZalvoTiaEntity)

    suspend fun insertAll(entities: List<ZalvoTiaEntity>)

    suspend fun getDates(): List<LocalDate>

    /**
     * Takes date-times, unlike the date-only lookups above.
     */
    suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<ZalvoTiaEntity>

    fun observeAll(): Maybe<ZalvoTiaEntity>

    suspend fun delete(temperature: ZalvoTiaEntity)
}

package app.deeplinks

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import io.reactivex.Maybe
import io.reactivex.Single

interface ZalvoTiaRepository {

    fun get(id: Int): Maybe<ZalvoTiaEntity>

    fun getAll(): Single<List<ZalvoTiaEntity>>

    /**
     * Suspending counterpart of getAll that returns the list directly.
     */
    suspend fun getAll2(): List<ZalvoTiaEntity>

    fun observeAll(): Maybe<ZalvoTiaEntity>

    suspend fun getDates(): List<LocalDate>

    suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<ZalvoTiaEntity>

    fun observeByDate(date: LocalDate): Maybe<ZalvoTiaEntity>

    suspend fun getByDate(date: LocalDate): ZalvoTiaEntity?

    suspend fun countByDate(date: LocalDate): Int

    suspend fun update(temperature: ZalvoTiaEntity)

    suspend fun save(temperature: ZalvoTiaEntity)

    /**
     * add is the only method declared to throw RepositoryException, and it does not suspend.
     */
    @Throws(RepositoryException::class)
    fun add(temperature: ZalvoTiaEntity)

    suspend fun saveAll(entities: List<ZalvoTiaEntity>)

    /**
     * delete does not suspend, unlike deleteAll.
     */
    fun delete(temperature: ZalvoTiaEntity)

    suspend fun deleteAll()
}

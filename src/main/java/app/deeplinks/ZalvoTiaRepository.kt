package app.deeplinks

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import ph0.i_2
import ph0.s_2

interface ZalvoTiaRepository {

    fun get(id: Int): i_2<ZalvoTiaEntity>

    fun getAll(): s_2<List<ZalvoTiaEntity>>

    /**
     * Suspending counterpart of getAll that returns the list directly.
     */
    suspend fun getAll2(): List<ZalvoTiaEntity>

    fun observeAll(): i_2<ZalvoTiaEntity>

    suspend fun getDates(): List<LocalDate>

    suspend fun getBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<ZalvoTiaEntity>

    fun observeByDate(date: LocalDate): i_2<ZalvoTiaEntity>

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

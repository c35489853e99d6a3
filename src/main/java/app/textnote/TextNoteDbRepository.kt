/*
 * Adapts a DAO of database rows to the TextNoteRepository interface, converting note entities to
 * and from rows through an EntityMapper. Write paths map first and only then call the DAO, and
 * they rethrow a DataMapperException as a RepositoryException. Day-based queries turn a LocalDate
 * into a range covering that whole day.
 */
package app.textnote

import app.mapper.EntityMapper
import app.notifications.TextNoteRepository
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class TextNoteDbRepository(
    private val textNoteDbDao: TextNoteDao,
    private val mapper: EntityMapper<TextNoteEntity, app.notifications.TextNoteEntity>
) : TextNoteRepository {

    override suspend fun insert(textNoteEntity: app.notifications.TextNoteEntity) {
        try {
            val entity = mapper.toDbEntity(textNoteEntity)

            textNoteDbDao.insert(entity)
        } catch (ex: DataMapperException) {
            ex.printStackTrace()
            throw RepositoryException(ex)
        }
    }

    override suspend fun getAll(): List<app.notifications.TextNoteEntity> {
        val items = textNoteDbDao.getAll()

        // The read paths have no try block, so an exception from toEntity reaches the caller as
        // thrown.
        return items.map { mapper.toEntity(it) }
    }

    override suspend fun getDates(): List<LocalDate> {
        return textNoteDbDao.getAllDates()
    }

    override suspend fun insertAll(entities: List<app.notifications.TextNoteEntity>) {
        try {
            // The whole list is mapped before insertAll runs, so if one element fails to map, no
            // element of the list is written.
            val items = entities.map { mapper.toDbEntity(it) }

            textNoteDbDao.insertAll(items)
        } catch (ex: DataMapperException) {
            ex.printStackTrace()
            throw RepositoryException(ex)
        }
    }

    override suspend fun getCountByDate(date: LocalDate): Int {
        // The range runs from 00:00 through 23:59:59.999999999 of the same day, built the same way
        // in getByDate.
        val dateStart = date.atStartOfDay()
        val dateEnd = date.atTime(LocalTime.MAX)

        return textNoteDbDao.countBetween(dateStart, dateEnd)
    }

    override suspend fun remove(textNoteEntity: app.notifications.TextNoteEntity) {
        try {
            val entity = mapper.toDbEntity(textNoteEntity)

            textNoteDbDao.delete(entity)
        } catch (ex: DataMapperException) {
            ex.printStackTrace()
            throw RepositoryException(ex)
        }
    }

    override suspend fun getByDate(date: LocalDate): app.notifications.TextNoteEntity? {
        val dateStart = date.atStartOfDay()
        val dateEnd = date.atTime(LocalTime.MAX)

        // Returns null when the DAO finds no row in the range, and the mapper runs only on a row
        // that is found.
        return textNoteDbDao.getLatestBetween(dateStart, dateEnd)?.let { mapper.toEntity(it) }
    }

    override suspend fun deleteAll() {
        try {
            textNoteDbDao.deleteAll()
        } catch (ex: DataMapperException) {
            ex.printStackTrace()
            throw RepositoryException(ex)
        }
    }
}

/*
 * Implements CycleEntityRepository on Room: reads go through CycleDao and convert each row to
 * Cycle with the mapper's toEntity, and writes convert Cycle to rows with toDbEntity first. The
 * insert and delete paths wrap DataMapperException in RepositoryException, while read paths let
 * mapping errors pass unwrapped. runInTransaction lets callers group several of these calls into
 * one Room transaction on the shared AppDatabase.
 */
package app.cycle2

import androidx.room.withTransaction
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.mapper.EntityMapper
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate

class CycleDbRepository(
    private val db: AppDatabase,
    private val cycleDbDao: CycleDao,
    private val mapper: EntityMapper<CycleEntity, Cycle>) : CycleEntityRepository {

    override suspend fun deleteAll() {
        cycleDbDao.deleteAll()
    }

    override suspend fun getAll(): List<Cycle> {
        return cycleDbDao.getAll().map { mapper.toEntity(it) }
    }

    override suspend fun runInTransaction(block: suspend () -> Unit) {
        // withTransaction runs the suspending block inside a single Room transaction, so if the
        // block throws, every write made inside it is rolled back together.
        db.withTransaction(block)
    }

    override suspend fun insertAll(entities: List<Cycle>) {
        try {
            val dbEntities = entities.map { mapper.toDbEntity(it) }
            cycleDbDao.insertAll(dbEntities)
        } catch (e: DataMapperException) {
            // Only mapping failures are translated here; errors thrown by the DAO itself propagate
            // unchanged.
            throw RepositoryException(e)
        }
    }

    /**
     * Uses getBetweenDesc, whereas getCyclesInRange uses getBetweenAsc.
     */
    override suspend fun getCyclesBetween(from: LocalDate, to: LocalDate): List<Cycle> {
        return cycleDbDao.getBetweenDesc(from, to).map { mapper.toEntity(it) }
    }

    override suspend fun insert(cycleEntity: Cycle) {
        try {
            val dbEntity = mapper.toDbEntity(cycleEntity)
            // A single insert reuses the batch DAO call with a one-element list.
            cycleDbDao.insertAll(listOf(dbEntity))
        } catch (e: DataMapperException) {
            throw RepositoryException(e)
        }
    }

    override suspend fun delete(cycleEntity: Cycle) {
        try {
            cycleDbDao.delete(mapper.toDbEntity(cycleEntity))
        } catch (e: DataMapperException) {
            throw RepositoryException(e)
        }
    }

    override val count: Int
        get() = cycleDbDao.getCount()

    override suspend fun getByDate(date: LocalDate): Cycle? {
        // Uses the row that getLatestBefore returns for the date; null when the DAO finds none,
        // and the mapper is then not called.
        val cycleEntity = cycleDbDao.getLatestBefore(date)
        return cycleEntity?.let { mapper.toEntity(it) }
    }

    override suspend fun update(cycleEntity: Cycle): Cycle? {
        // Only reads: it looks up the row getEarliestAfter returns for the given cycle's start
        // date and writes nothing; null when no such row exists.
        val nextEntity = cycleDbDao.getEarliestAfter(cycleEntity.startDate)
        return nextEntity?.let { mapper.toEntity(it) }
    }

    override suspend fun getLastPeriodStart(): LocalDate? {
        return cycleDbDao.getEarliestStart()
    }

    override suspend fun getCyclesInRange(from: LocalDate, to: LocalDate): List<Cycle> {
        return cycleDbDao.getBetweenAsc(from, to).map { mapper.toEntity(it) }
    }

    override suspend fun getLimitFrom(limit: Int, date: LocalDate): List<Cycle> {
        return cycleDbDao.getPageBefore(limit, date).map { mapper.toEntity(it) }
    }

    override suspend fun getPage(limit: Int, offset: Int): List<Cycle?> {
        return cycleDbDao.getPage(limit, offset).map { mapper.toEntity(it) }
    }
}

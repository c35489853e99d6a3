package app.cycle2

import androidx.room.withTransaction
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.mapper.EntityMapper
import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate

/**
 * Room-backed cycle store; mapper failures on writes surface as RepositoryException, never
 * DataMapperException.
 */
class CycleDbRepository(
    private val db: AppDatabase,
    private val cycleDbDao: CycleDao,
    private val mapper: EntityMapper<CycleEntity, Cycle>) : CycleEntityRepository {

    override suspend fun deleteAll() {
        cycleDbDao.deleteAll()
    }

    override suspend fun getAll(): List<Cycle> {
        return cycleDbDao.getAll().map { mapper.toDomain(it) }
    }

    override suspend fun runInTransaction(block: suspend () -> Unit) {
        // Room's withTransaction commits only if block completes; an exception rolls back every
        // write made inside it.
        db.withTransaction(block)
    }

    override suspend fun saveAll(entities: List<Cycle>) {
        try {
            // Every cycle is mapped before insertAll, so one mapping failure writes no rows.
            val dbEntities = entities.map { mapper.map2(it) }
            cycleDbDao.insertAll(dbEntities)
        } catch (e: DataMapperException) {
            throw RepositoryException(e)
        }
    }

    /**
     * Uses getBetweenDesc, whereas find(from, to) uses getBetweenAsc.
     */
    override suspend fun getAll(from: LocalDate, to: LocalDate): List<Cycle> {
        return cycleDbDao.getBetweenDesc(from, to).map { mapper.toDomain(it) }
    }

    override suspend fun save(cycleEntity: Cycle) {
        try {
            val dbEntity = mapper.map2(cycleEntity)
            cycleDbDao.insertAll(listOf(dbEntity))
        } catch (e: DataMapperException) {
            throw RepositoryException(e)
        }
    }

    override suspend fun remove(cycleEntity: Cycle) {
        try {
            // The domain cycle is mapped back to an entity so the DAO can delete it.
            cycleDbDao.delete(mapper.map2(cycleEntity))
        } catch (e: DataMapperException) {
            throw RepositoryException(e)
        }
    }

    /**
     * Not suspend, so the query runs on the caller's thread.
     */
    override fun getCount(): Int {
        return cycleDbDao.getCount()
    }

    override suspend fun find(date: LocalDate): Cycle? {
        val cycleEntity = cycleDbDao.getLatestBefore(date)
        // Null when the DAO finds no row; the mapper is skipped.
        return cycleEntity?.let { mapper.toDomain(it) }
    }

    override suspend fun getNext(cycleEntity: Cycle): Cycle? {
        // Looked up by startDate only.
        val nextEntity = cycleDbDao.getEarliestAfter(cycleEntity.startDate)
        return nextEntity?.let { mapper.toDomain(it) }
    }

    override suspend fun getLastPeriodStart(): LocalDate? {
        return cycleDbDao.getEarliestStart()
    }

    override suspend fun find(from: LocalDate, to: LocalDate): List<Cycle> {
        return cycleDbDao.getBetweenAsc(from, to).map { mapper.toDomain(it) }
    }

    override suspend fun getPrevious(limit: Int, date: LocalDate): List<Cycle> {
        return cycleDbDao.getPageBefore(limit, date).map { mapper.toDomain(it) }
    }

    override suspend fun getLimited(limit: Int, offset: Int): List<Cycle> {
        return cycleDbDao.getPage(limit, offset).map { mapper.toDomain(it) }
    }
}

/*
 * Implements the dailytasks.model instance interface by handing each call to a local
 * TaskInstanceDao. The mapper converts in both directions: toInstance turns entities into stored
 * rows before writes, and toData turns stored rows back into entities after reads.
 */
package task.schedule

import dailytasks.model.TaskInstanceDao as TaskInstanceDaoIntf
import dailytasks.model.TaskInstanceEntity
import org.threeten.bp.LocalDate

/**
 * The implemented interface is imported under the alias TaskInstanceDaoIntf. The constructor's
 * TaskInstanceDao is a different type, the one resolved in this package.
 */
class TaskInstanceDbRepository(
    private val dao: TaskInstanceDao,
    private val mapper: TaskInstanceMapper
) : TaskInstanceDaoIntf {
    override suspend fun saveInstance(instance: TaskInstanceEntity) = dao.insertOne(mapper.toInstance(instance))
    /**
     * When the DAO finds no row it returns null, and this method returns null without calling the
     * mapper.
     */
    override suspend fun getInstanceById(id: Int) = dao.getById(id)?.let { mapper.toData(it) }
    override suspend fun getInstancesBetween(start: LocalDate, end: LocalDate) = dao.getInRange(start, end).map(mapper::toData)
    override suspend fun saveInstances(instances: List<TaskInstanceEntity>) = dao.insertAll(instances.map(mapper::toInstance))
    override suspend fun getInstancesOnDate(date: LocalDate) = dao.getByDate(date).map(mapper::toData)
    override suspend fun deleteInstancesOfSeries(seriesId: Int) = dao.deleteBySeriesId(seriesId)
    override suspend fun getSeriesInstances(seriesId: Int, date: LocalDate) = dao.getFromDate(seriesId, date).map(mapper::toData)
    override suspend fun softDeleteSeriesInstances(seriesId: Int, date: LocalDate) = dao.deleteFromDate(seriesId, date)
    override suspend fun getInstanceDatesOfSeries(seriesId: Int) = dao.getDatesBySeriesId(seriesId)
    override suspend fun deleteInstancesOnDate(date: LocalDate) = dao.deleteUncompletedBefore(date)
    override suspend fun deleteSeriesInstancesOnDates(seriesId: Int, dates: List<LocalDate>) = dao.deleteBySeriesIdAndDates(seriesId, dates)
}

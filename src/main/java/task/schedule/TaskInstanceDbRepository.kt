package task.schedule

import dailytasks.TaskInstanceDaoIntf
import dailytasks.model.TaskInstanceEntity
import org.threeten.bp.LocalDate

/**
 * Adapts the DAO to TaskInstanceDaoIntf. Writes convert entities through mapper.toInstance and
 * reads convert back through mapper.toData; deletes and the date calls pass straight through.
 */
class TaskInstanceDbRepository(
    private val dao: TaskInstanceDao,
    private val mapper: TaskInstanceMapper
) : TaskInstanceDaoIntf {
    override suspend fun saveInstance(instance: TaskInstanceEntity) = dao.insert(mapper.toInstance(instance))
    /**
     * A missing row gives null rather than an exception, since the mapper runs only on a found
     * row.
     */
    override suspend fun getInstanceById(id: Int) = dao.getById(id)?.let { mapper.toData(it) }
    override suspend fun getInstancesBetween(start: LocalDate, end: LocalDate) = dao.getBetween(start, end).map(mapper::toData)
    override suspend fun updateInstances(instances: List<TaskInstanceEntity>) = dao.updateAll(instances.map(mapper::toInstance))
    override suspend fun getInstancesOnDate(date: LocalDate) = dao.getForDate(date).map(mapper::toData)
    override suspend fun deleteInstancesOfSeries(seriesId: Int) = dao.deleteBySeries(seriesId)
    override suspend fun getSeriesInstancesFrom(seriesId: Int, date: LocalDate) = dao.getSeriesFrom(seriesId, date).map(mapper::toData)
    override suspend fun deleteSeriesInstancesFrom(seriesId: Int, date: LocalDate) = dao.deleteSeriesFrom(seriesId, date)
    override suspend fun getSeriesDates(seriesId: Int) = dao.getSeriesDates(seriesId)
    override suspend fun deleteInstancesOnDate(date: LocalDate) = dao.deleteOnDate(date)
    override suspend fun updateSeriesDates(seriesId: Int, dates: List<LocalDate>) = dao.updateSeriesDates(seriesId, dates)
}

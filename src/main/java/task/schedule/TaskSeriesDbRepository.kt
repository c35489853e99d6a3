package task.schedule

import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity
import org.threeten.bp.LocalDate

/**
 * Adapts the series DAO to TaskSeriesDao, converting through the mapper both ways; saveSeries
 * returns the id the insert gave the row.
 */
class TaskSeriesDbRepository(
    private val dao: SeriesRepository,
    private val mapper: TaskSeriesMapper
) : TaskSeriesDao {
    override suspend fun saveSeries(series: TaskSeriesEntity): Int = dao.insert(mapper.toInstance(series)).toInt()
    override suspend fun getSeriesById(id: Int) = dao.getById(id)?.let { mapper.toData(it) }
    override suspend fun getAllSeries() = dao.getAll().map(mapper::toData)
    override suspend fun updateRanks(ranks: Map<Int, Int>) = dao.updateRanks(ranks)
    override suspend fun getSeriesOnDate(date: LocalDate) = dao.getForDate(date).map(mapper::toData)
    override suspend fun updateSeries(series: TaskSeriesEntity) = dao.save(mapper.toInstance(series))
    override suspend fun deleteSeries(series: TaskSeriesEntity) = dao.delete(mapper.toInstance(series))
}

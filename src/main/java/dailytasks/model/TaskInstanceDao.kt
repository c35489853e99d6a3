/*
 * Suspending storage contract for per-day task instances, each linked to its series by seriesId.
 * Instances can be read by id, by date, by date range or by series, and removed by date, by whole
 * series or by series and date list.
 */
package dailytasks.model

import org.threeten.bp.LocalDate

interface TaskInstanceDao {
    suspend fun saveInstance(instance: TaskInstanceEntity)

    suspend fun getInstanceById(id: Int): TaskInstanceEntity?

    suspend fun getInstancesBetween(start: LocalDate, end: LocalDate): List<TaskInstanceEntity>

    suspend fun deleteInstancesOnDate(date: LocalDate)

    suspend fun saveInstances(instances: List<TaskInstanceEntity>)

    suspend fun getInstancesOnDate(date: LocalDate): List<TaskInstanceEntity>

    suspend fun getSeriesInstances(seriesId: Int, date: LocalDate): List<TaskInstanceEntity>

    suspend fun getInstanceDatesOfSeries(seriesId: Int): List<LocalDate>

    suspend fun deleteInstancesOfSeries(seriesId: Int)

    suspend fun softDeleteSeriesInstances(seriesId: Int, date: LocalDate)

    suspend fun deleteSeriesInstancesOnDates(seriesId: Int, dates: List<LocalDate>)
}

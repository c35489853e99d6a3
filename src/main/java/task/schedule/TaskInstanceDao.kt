/*
 * Declares the suspending reads, inserts and deletes of task instances: by id, by a single date or
 * a date range, and by series, either alone or together with a start date or a list of dates.
 */
package task.schedule

import org.threeten.bp.LocalDate

/**
 * Room access to `task_instance`; TaskInstanceDaoImpl holds the queries.
 */
interface TaskInstanceDao {
    suspend fun insertOne(instance: TaskInstance)

    suspend fun insertAll(instances: List<TaskInstance>)

    suspend fun getById(id: Int): TaskInstance?

    suspend fun getInRange(start: LocalDate, end: LocalDate): List<TaskInstance>

    suspend fun getByDate(date: LocalDate): List<TaskInstance>

    suspend fun deleteBySeriesId(seriesId: Int)

    suspend fun getFromDate(seriesId: Int, date: LocalDate): List<TaskInstance>

    suspend fun deleteFromDate(seriesId: Int, date: LocalDate)

    suspend fun getDatesBySeriesId(seriesId: Int): List<LocalDate>

    suspend fun deleteUncompletedBefore(date: LocalDate)

    /**
     * Removes a series' instances only on the dates listed.
     */
    suspend fun deleteBySeriesIdAndDates(seriesId: Int, dates: List<LocalDate>)
}

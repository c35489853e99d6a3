/*
 * Suspending storage contract for task series; updateRanks takes a series-id-to-rank map such as
 * TaskOrdering.assignRanks returns, where larger ranks sit higher.
 */
package dailytasks.model

import org.threeten.bp.LocalDate

interface TaskSeriesDao {
    suspend fun saveSeries(series: TaskSeriesEntity): Int

    suspend fun getSeriesById(id: Int): TaskSeriesEntity?

    suspend fun getAllSeries(): List<TaskSeriesEntity>

    suspend fun updateRanks(ranks: Map<Int, Int>)

    suspend fun getSeriesOnDate(date: LocalDate): List<TaskSeriesEntity>

    suspend fun updateSeries(series: TaskSeriesEntity)

    suspend fun deleteSeries(series: TaskSeriesEntity)
}

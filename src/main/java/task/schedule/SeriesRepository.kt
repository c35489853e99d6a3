/*
 * Declares suspending storage operations for task series. The default updateRanks calls setRank
 * once for each map entry, in the map's iteration order.
 */
package task.schedule

import org.threeten.bp.LocalDate

interface SeriesRepository {
    suspend fun insert(series: TaskSeries): Long
    suspend fun save(series: TaskSeries)
    suspend fun delete(series: TaskSeries)
    suspend fun setRank(id: Int, rank: Int)
    suspend fun updateRanks(ranks: Map<Int, Int>) {
        for ((id, rank) in ranks) setRank(id, rank)
    }
    suspend fun getAll(): List<TaskSeries>
    suspend fun getById(id: Int): TaskSeries?
    suspend fun getForDate(date: LocalDate): List<TaskSeries>
}

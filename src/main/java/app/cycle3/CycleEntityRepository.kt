/*
 * Suspending storage contract for Cycle records, with single and bulk writes, date-based and paged
 * queries, and a transaction wrapper that groups several calls.
 */
package app.cycle3

import org.threeten.bp.LocalDate

interface CycleEntityRepository {

    suspend fun insert(cycleEntity: Cycle)

    /**
     * Gives the stored cycle that follows the given one, or null if there is none.
     */
    suspend fun update(cycleEntity: Cycle): Cycle?

    suspend fun insertAll(entities: List<Cycle>)

    suspend fun delete(cycleEntity: Cycle)

    suspend fun deleteAll()

    suspend fun getAll(): List<Cycle>

    suspend fun getCyclesBetween(from: LocalDate, to: LocalDate): List<Cycle>

    suspend fun getCyclesInRange(from: LocalDate, to: LocalDate): List<Cycle>

    suspend fun getByDate(date: LocalDate): Cycle?

    suspend fun getLimitFrom(limit: Int, date: LocalDate): List<Cycle>

    /**
     * Page elements are nullable, so callers must handle null entries.
     */
    suspend fun getPage(limit: Int, offset: Int): List<Cycle?>

    suspend fun getLastPeriodStart(): LocalDate?

    suspend fun runInTransaction(block: suspend () -> Unit)

    /**
     * count is a plain property, unlike the other reads, which all suspend.
     */
    val count: Int

}

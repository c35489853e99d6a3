/*
 * Predicts upcoming cycles from the cycle the repository returns for today and from averages
 * supplied by the use cases, caching them in a map sorted by start date. Each read calls
 * fillCache, which reruns update while the map holds fewer than N entries, so an empty prediction
 * is recomputed on every read. update swaps in a whole new map, and clear forces a rebuild on the
 * next read.
 */
package app.cycle3

import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetAvgPeriodsLengthUseCase
import app.cycle4.GetDelayLengthUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.TreeMap

class PredictedCyclesService(
    private val cycleRepository: CycleEntityRepository,
    private val getDelayLengthUseCase: GetDelayLengthUseCase,
    private val getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase,
    private val getAvgPeriodsLengthUseCase: GetAvgPeriodsLengthUseCase,
) {
    private var cycles = TreeMap<LocalDate, Cycle>()

    companion object {
        private const val N = 12
    }

    private suspend fun fillCache() {
        if (cycles.size < N) {
            update()
        }
    }

    private fun storeCycles(cycles: List<Cycle>) {
        this.cycles = TreeMap(cycles.associateBy { it.startDate })
    }

    suspend fun find(date: LocalDate): Cycle? {
        fillCache()
        return try {
            // Returns the latest cycle starting on or before date; when none starts that early,
            // reading value on the null entry throws and null is returned.
            cycles.floorEntry(date).value
        } catch (ex: Exception) {
            null
        }
    }

    suspend fun getAll(): List<Cycle> {
        fillCache()
        return cycles.values.toList()
    }

    suspend fun getNext(cycleEntity: Cycle): Cycle? {
        fillCache()
        return try {
            cycles.higherEntry(cycleEntity.startDate).value
        } catch (ex: Exception) {
            null
        }
    }

    fun clear() {
        cycles.clear()
    }

    suspend fun update() {
        val cycle = cycleRepository.getByDate(LocalDate.now())
        if (cycle == null) {
            storeCycles(listOf())
            return
        }
        val today = LocalDate.now()
        // Inclusive count: a cycle that started yesterday gives 2.
        val daysFromLastCycle = ChronoUnit.DAYS.between(cycle.startDate, today) + 1

        val delay = getDelayLengthUseCase.executeOrDefault(daysFromLastCycle.toInt(), 0)
        // Any nonzero delay leaves no predictions.
        if (delay != 0) {
            storeCycles(listOf())
            return
        }

        val avgCycleLength = getAvgCycleLengthUseCase.executeOrDefault(null, 0)
        // Example: a start 29 days ago gives 30, and with an average of 28 the first prediction is
        // start+30, which is tomorrow. With 10 days elapsed, it is start+28.
        val daysForShift = if (daysFromLastCycle > avgCycleLength) {
            daysFromLastCycle
        } else {
            avgCycleLength.toLong()
        }
        val lastCycleStart = cycle.startDate.plusDays(daysForShift)
        val predictedCycleStarts = (0 until N).map { lastCycleStart.plusDays(avgCycleLength.toLong() * it) }
        val avgPeriodLength = getAvgPeriodsLengthUseCase.executeOrDefault(null, 0)
        // Each period ends avgPeriodLength-1 days after its start, so 5 gives start through
        // start+4. Every predicted cycle has id -1.
        storeCycles(predictedCycleStarts.map { Cycle(-1, it, it.plusDays(avgPeriodLength.toLong() - 1), IntegerList()) })
    }
}

/*
 * Reconciles the stored forecast with the cycle containing the given day, saves it back and
 * returns it. It reads the forecast, finds today's cycle, then asks for up to three following
 * cycles. The first of these bounds which points are marked revealed, and the cycle after the last
 * one bounds which points are kept. Points before today are dropped, and each future cycle with
 * fewer than two points in its span gets sampled candidates added.
 */
package app.elsator

import app.cycle4.GetNextCycleUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.Cycle as DateRange
import cycle.forecast.ForecastPointSampler
import cycle.forecast.ForecastStore
import cycle.forecast.Forecast
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate
import kotlin.random.Random

class SyncForecastUseCase(
    private val forecastRepository: ForecastStore,
    private val cycleRepository: CycleEntityRepository,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val getCycleForecastCandidatesUseCase: GetCycleForecastCandidatesUseCase,
    random: Random = Random.Default
) : SuspendUseCase<SyncForecastUseCase.Param, Forecast?>() {

    data class Param(val today: LocalDate)

    private val sampler = ForecastPointSampler(random)

    override suspend fun buildUseCase(param: Param): Forecast? {
        /**
         * Without a stored forecast nothing is synced or written.
         */
        val forecast = forecastRepository.get() ?: return null
        val today = param.today
        /**
         * When no cycle covers today, the stored forecast is returned unchanged and not saved
         * again.
         */
        val currentCycle = cycleRepository.getByDate(today) ?: return forecast

        val futureCycles = collectFutureCycles(currentCycle)
        val nearestFutureCycle = futureCycles.firstOrNull()
        val farthestFutureCycle = futureCycles.lastOrNull()
        /**
         * Day before the cycle that follows the farthest collected one; null when there are no
         * future cycles or no next cycle, which leaves the kept range unbounded.
         */
        val upcomingPeriodCutoffDate = farthestFutureCycle
            ?.let { getNextCycleUseCase.executeOrDefault(it, null) }
            ?.periodStart
            ?.minusDays(1L)
        val scheduledPeriodCutoffDate = nearestFutureCycle?.periodStart?.minusDays(1L)

        val organizedPoints = forecast.points
            .filter {
                // Keeps points from today on; e.g. if that following cycle starts on the 10th,
                // points up to the 9th survive.
                !it.date.isBefore(today) &&
                    (upcomingPeriodCutoffDate == null || !it.date.isAfter(upcomingPeriodCutoffDate))
            }
            .let { organizedPoints ->
                if (scheduledPeriodCutoffDate == null) {
                    organizedPoints
                } else {
                    // Points of the current cycle up to the next period are marked as revealed
                    organizedPoints.map { point ->
                        if (!point.revealed && point.date.isWithinRange(
                                start = currentCycle.periodStart,
                                end = scheduledPeriodCutoffDate
                            )
                        ) {
                            // Range runs from the current cycle's period start to the day before
                            // the nearest future period.
                            point.copy(revealed = true)
                        } else {
                            point
                        }
                    }
                }
            }
            .toMutableList()

        val minRecordsPerCycle = 2

        // Each future cycle is topped up with sampled points until it has enough records
        futureCycles.forEachIndexed { index, cycle ->
            val cycleEndDate = (futureCycles.getOrNull(index + 1)
                ?.periodStart
                ?.minusDays(1)) ?: upcomingPeriodCutoffDate
            // A cycle's span ends the day before the next collected cycle starts; the last one
            // ends at the overall cutoff, or is open-ended when that is null.
            val existingCount = organizedPoints.count { point ->
                point.date.isWithinRange(start = cycle.periodStart, end = cycleEndDate)
            }

            if (existingCount < minRecordsPerCycle) {
                val candidates = getCycleForecastCandidatesUseCase.execute(
                    GetCycleForecastCandidatesUseCase.Param(
                        cycle = cycle,
                        from = today
                    ),
                    null
                )
                // For example, one existing point asks for one more, none asks for two.
                val missingCount = minRecordsPerCycle - existingCount
                val additionalPoints = sampler.generate(candidates, false, missingCount)
                // Sampled points on dates already present are dropped, so fewer than the missing
                // count may be added.
                organizedPoints += additionalPoints.filter { candidate ->
                    organizedPoints.none { it.date == candidate.date }
                }
            }
        }

        val organized = Forecast(organizedPoints)

        forecastRepository.setForecast(organized)
        return organized
    }

    /**
     * Returns at most three cycles, stopping early at the first missing next cycle, so the list
     * can be empty.
     */
    private suspend fun collectFutureCycles(currentCycle: DateRange): List<DateRange> {
        val cycles = mutableListOf<DateRange>()
        var tailCycle = currentCycle
        repeat(3) {
            val nextCycle = getNextCycleUseCase.executeOrDefault(tailCycle, null) ?: return cycles
            cycles += nextCycle
            tailCycle = nextCycle
        }
        return cycles
    }

    private fun LocalDate.isWithinRange(
        start: LocalDate,
        end: LocalDate?
    ): Boolean {
        // Both ends are inclusive; a null end leaves the range open.
        return !isBefore(start) && (end == null || !isAfter(end))
    }

    companion object
}

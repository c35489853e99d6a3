package domain.partner.interactor

import app.cycle4.GetCycleInfoUseCase
import app.cycle.interactor.GetCycleLengthUseCase
import app.partner2.PartnerCycle
import app.partner2.PartnerSnapshot
import app.partner2.UsageGoal
import usecase.SuspendUseCase
import app.cycle3.CycleEntityRepository

/**
 * Builds the snapshot sent to the partner: up to six recent cycles plus the usage goal.
 */
class BuildPartnerSnapshotUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val getAvgCycleLengthUseCase: GetCycleLengthUseCase,
    private val getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase
) : SuspendUseCase<Unit, PartnerSnapshot>() {

    override suspend fun buildUseCase(param: Unit): PartnerSnapshot {
        // Keeps at most six cycles and reverses the newest-first page, so they run oldest first and
        // the current cycle is last. Cycles with no cycle info are dropped.
        val cycles = cycleRepository.getPage(MAX_CYCLES_HISTORY, 0)
            .takeLast(MAX_CYCLES_HISTORY)
            .reversed()
            .filterNotNull()
            .mapNotNull { dateRange ->
                getCycleInfoUseCase.executeOrDefault(dateRange, null)?.let { cycleInfo ->
                    PartnerCycle(
                        startDate = dateRange.periodStart,
                        cycleLength = cycleInfo.cycleLength,
                        periodLength = cycleInfo.periodLength
                    )
                }
            }
        val usageGoal = getPartnerUsageGoalUseCase.execute(Unit, UsageGoal.TRACK_CYCLE)
        val snapshot = PartnerSnapshot(
            usageGoal = usageGoal,
            cycles = cycles.withPredictedLastCycleLength()
        )

        return snapshot
    }

    // The predicted cycle length is never shorter than the average cycle length
    private suspend fun List<PartnerCycle>.withPredictedLastCycleLength(): List<PartnerCycle> {
        // An empty list is returned unchanged, and no average is looked up.
        val lastCycle = lastOrNull() ?: return this
        val avgCycleLength = getAvgCycleLengthUseCase.execute(null, DEFAULT_CYCLE_LENGTH)
        // Example: a last cycle of 25 days with a 29-day average gives 29, and a 31-day cycle
        // stays 31.
        val predictedLastCycleLength = maxOf(lastCycle.cycleLength, avgCycleLength)

        // Only the last (current) cycle takes the predicted length, so [A, B, C] becomes [A, B, C'].
        return dropLast(1) + lastCycle.copy(cycleLength = predictedLastCycleLength)
    }

    private companion object {
        const val MAX_CYCLES_HISTORY = 6
        const val DEFAULT_CYCLE_LENGTH = 28
    }
}

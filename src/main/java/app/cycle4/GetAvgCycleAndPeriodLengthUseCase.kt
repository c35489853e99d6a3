/*
 * Averages cycle length and period length over all stored cycles, rounding each average to whole
 * days. Cycles for which getCycleInfoUseCase returns null are skipped. When no cycle yields info,
 * a false parameter falls back to the profile lengths from the two average use cases, with 0 for
 * either one that returns no value. A true parameter gives 0 to 0 instead.
 */
package app.cycle4

import app.cycle3.CycleEntityRepository
import kotlin.math.roundToInt
import usecase.CoroutineUseCase

class GetAvgCycleAndPeriodLengthUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase,
    private val getAvgPeriodsLengthUseCase: GetAvgPeriodsLengthUseCase,
) : CoroutineUseCase<Boolean, kotlin.Pair<Int, Int>>() {

    override suspend fun buildUseCase(parameters: Boolean): kotlin.Pair<Int, Int> {
        val cycles = cycleRepository.getAll()
        val cycleInfos = cycles.mapNotNull { cycle ->
            getCycleInfoUseCase.executeOrDefault(param = cycle, default = null)
        }
        if (cycleInfos.isNotEmpty()) {
            // Sums are Long, so adding many lengths cannot overflow Int.
            var sumCycles = 0L
            var sumPeriods = 0L
            val size = cycleInfos.size
            cycleInfos.forEach {
                sumCycles += it.cycleLength
                sumPeriods += it.periodLength
            }
            // Division by a Float keeps the fraction before rounding; for example, lengths 28 and
            // 29 give 57 / 2 = 28.5, which rounds to 29.
            return (sumCycles / size.toFloat()).roundToInt() to (sumPeriods / size.toFloat()).roundToInt()
        } else if (!parameters) {
            // initialize with profile
            val defaultCycleLength = getAvgCycleLengthUseCase.executeOrDefault(param = null, default = 0)
            val defaultPeriodLength = getAvgPeriodsLengthUseCase.executeOrDefault(param = null, default = 0)
            return defaultCycleLength to defaultPeriodLength
        } else {
            return 0 to 0
        }
    }
}

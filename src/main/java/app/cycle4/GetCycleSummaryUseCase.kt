/*
 * Builds a CycleSummary for one cycle, given either its CycleInfo directly or a date that three
 * chained use cases resolve into one. Cycle and period lengths come straight from that info, and
 * each is graded against a fixed inclusive range. The variation is the shortest and longest length
 * among the cycles that getHalfYearCyclesUseCase returns for the cycle's period start. A date that
 * cannot be resolved gives a null summary, but a failing half-year lookup throws.
 */
package app.cycle4

import app.cycle3.DorleTo
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import app.cycle3.CycleSummary
import app.cycle3.CycleType
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase
import kotlin.math.abs

class GetCycleSummaryUseCase(
    private val findCycleUseCase: FindCycleUseCase,
    private val getPrevCycleUseCase: CycleStartUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val getHalfYearCyclesUseCase: GetHalfYearCyclesUseCase,
) : CoroutineUseCase<GetCycleSummaryUseCase.Param, CycleSummary?>() {

    override suspend fun buildUseCase(param: Param): CycleSummary? {
        val cycleInfo = when (param) {
            is Param.WithCycleInfo -> param.cycleInfo
            is Param.WithDate -> findCycleInfo(param.date) ?: return null
        }

        // getOrThrow lets a failed half-year lookup propagate, instead of falling back to null the
        // way the date lookup does.
        val halfYearCycles = getHalfYearCyclesUseCase.executeForResult(
            cycleInfo.cycleEntity.periodStart)
            .getOrThrow()

        val cycleLength = cycleInfo.cycleLength
        val periodLength = cycleInfo.periodLength

        val cycleVariation = getCycleVariations(halfYearCycles)

        return CycleSummary(
            cycleLength = cycleLength,
            cycleLengthAssessment = classifyCycleLength(cycleLength),
            periodLength = periodLength,
            periodLengthAssessment = classifyPeriodLength(periodLength),
            cycleVariation = cycleVariation,
            cycleVariationAssessment = classifyVariation(cycleVariation)
        )
    }

    private suspend fun findCycleInfo(date: LocalDate): CycleInfo? {
        val cycle = findCycleUseCase.executeOrDefault(FindCycleUseCase.FindCycleParams(date, true), null) ?: return null
        // The info is built for the cycle that getPrevCycleUseCase returns from the found one, and
        // a null at any of the three steps makes the whole summary null.
        val prevCycle = getPrevCycleUseCase.executeOrDefault(cycle, null) ?: return null
        return getCycleInfoUseCase.executeOrDefault(prevCycle, null)

    }

    /**
     * Both bounds are inclusive: 21 and 35 are NORMAL, while 20 and 36 are ABNORML.
     */
    private fun classifyCycleLength(cycleLength: Int): DorleTo =
        if (cycleLength in 21..35) DorleTo.NORMAL else DorleTo.ABNORML

    private suspend fun getCycleVariations(cycles: List<Cycle>): Pair<Int, Int>? {
        // Fewer than two cycles give no variation, so its assessment is null as well.
        if (cycles.size == 1 || cycles.isEmpty()) return null

        // Cycles without info are dropped. The pair holds the shortest and longest remaining lengths.
        var cycleLengths = cycles.mapNotNull { getCycleInfoUseCase.executeOrDefault(it, null) }
            .map(CycleInfo::cycleLength)

        if (cycleLengths.isEmpty()) return null
        return Pair(cycleLengths.min(), cycleLengths.max())
    }

    private fun classifyVariation(variation: Pair<Int, Int>?): CycleType? {
        if (variation == null) return null
        // Shortest 26 and longest 31 differ by 5, giving REGULAR, while 24 and 33 differ by 9,
        // giving IRREGULAR.
        return if (abs(variation.second - variation.first) <= 7) CycleType.REGULAR else CycleType.IRREGULAR
    }

    private fun classifyPeriodLength(periodLength: Int): DorleTo =
        if (periodLength in 3..7) DorleTo.NORMAL else DorleTo.ABNORML

    sealed interface Param {
        data class WithDate(val date: LocalDate) : Param
        data class WithCycleInfo(val cycleInfo: CycleInfo) : Param
    }
}

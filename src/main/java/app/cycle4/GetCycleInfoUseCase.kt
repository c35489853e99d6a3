/*
 * Builds a CycleInfo for one cycle from its length, a delay length and its period length. The
 * cycle length comes from GetCycleLengthUseCase and is then passed to GetDelayLengthUseCase. If no
 * cycle length is obtained, the method returns null. The period length is counted inclusively from
 * the period's start date to its end date. The delay is replaced by 0 unless today lies in the
 * window that the cycle length spans.
 */
package app.cycle4

import app.cycle3.Cycle
import app.cycle3.CycleInfo
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import usecase.CoroutineUseCase

class GetCycleInfoUseCase(
    private val getCycleLengthUseCase: GetCycleLengthUseCase,
    private val getDelayLengthUseCase: GetDelayLengthUseCase,
) : CoroutineUseCase<Cycle, CycleInfo?>() {

    private fun isTodayInCycle(cycleEntity: Cycle, cycleLength: Int): Boolean {
        // The window runs from periodStart through periodStart plus cycleLength minus 1, so a
        // 28-day cycle starting on the 1st covers the 1st to the 28th.
        val todayInCycle = isDateInRange(
            LocalDate.now(),
            cycleEntity.periodStart,
            cycleEntity.periodStart.plusDays((cycleLength - 1).toLong())
        )
        return todayInCycle
    }

    private fun isDateInRange(date: LocalDate, start: LocalDate, end: LocalDate): Boolean {
        // Both ends are inclusive.
        return date >= start && date <= end
    }

    override suspend fun execute(cycleEntity: Cycle): CycleInfo? {
        val cycleLength = getCycleLengthUseCase.executeOrDefault(cycleEntity) ?: return null
        val delayLength = getDelayLengthUseCase.executeOrDefault(cycleLength, 0)
        // An end date is counted as a day too: start on the 1st and end on the 5th give 4 days
        // between, plus 1, for 5.
        val periodLength = ChronoUnit.DAYS.between(
            cycleEntity.periodStart,
            cycleEntity.periodEnd
        ).toInt() + 1
        // The delay only counts while today still falls inside this cycle
        return CycleInfo(
            cycleEntity,
            cycleLength,
            periodLength,
            delayLength = delayLength.takeIf { isTodayInCycle(cycleEntity, cycleLength) } ?: 0
        )
    }
}

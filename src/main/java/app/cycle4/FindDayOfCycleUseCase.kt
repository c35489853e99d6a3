/*
 * Turns either a date or a cycle plus a day offset into a CycleDay. For a date, it finds the
 * covering cycle through FindCycleUseCase, with predictions included, and counts the days from
 * that cycle's period start. It then loads the cycle info and builds the day only if the
 * zero-based offset falls inside the cycle length.
 */
package app.cycle4

import app.common.Pair
import app.cycle3.Cycle
import app.cycle3.CycleDay
import usecase.CoroutineUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class FindDayOfCycleUseCase(
        private val findCycleUseCase: FindCycleUseCase,
        private val getCycleInfoUseCase: GetCycleInfoUseCase,
) : CoroutineUseCase<FindDayOfCycleUseCase.DayOfCycleParams, CycleDay?>() {

    override suspend fun buildUseCase(param: DayOfCycleParams): CycleDay? {
        val params = getParams(param) ?: return null

        val cycleInfo = getCycleInfoUseCase.executeOrDefault(params.first, null) ?: return null
        val dayOfCycle = params.second

        // Offsets are zero-based, so a 28-day cycle accepts offsets 0 to 27 and offset 28 gives
        // null; for example, a start of 1 March with offset 4 gives 5 March.
        return if (cycleInfo.cycleLength > dayOfCycle) {
            val date = cycleInfo.cycleEntity.periodStart.plusDays(dayOfCycle.toLong())
            cycleInfo.getCycleDay(date, dayOfCycle)
        } else null
    }

    /**
     * Returns the cycle with its day offset, or null when no cycle covers the date.
     */
    private suspend fun getParams(param: DayOfCycleParams): Pair<Cycle, Int>? =
            when (param) {
                is DayOfCycleParams.FindByDateParams -> {
                    val findCycleParams = FindCycleUseCase.FindCycleParams(param.date, false)
                    // The offset is the number of days from the period start to the date, so a
                    // start of 1 March and a date of 5 March give 4.
                    findCycleUseCase.executeOrDefault(findCycleParams, null)?.let { cycle ->
                        Pair(cycle, ChronoUnit.DAYS.between(cycle.periodStart, param.date).toInt())
                    }
                }
                is DayOfCycleParams.UnknownDayOfCycleParams ->
                        Pair(param.cycleEntity, param.dayOfCycle)
            }


    sealed class DayOfCycleParams(
            open val date: LocalDate? = null,
            open val cycleEntity: Cycle? = null,
            open val dayOfCycle: Int = -1
    ) {
        /**
         * Two DayOfCycleParams are equal when dayOfCycle, date and cycleEntity all match, whatever
         * subclass each one is.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DayOfCycleParams) return false
            if (dayOfCycle != other.dayOfCycle) return false
            if (date != other.date) return false
            if (cycleEntity != other.cycleEntity) return false
            return true
        }

        /**
         * Combines the same three fields with the multiplier 31 and uses 0 for null, so the hash
         * agrees with equals.
         */
        override fun hashCode(): Int {
            var result = dayOfCycle
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + (cycleEntity?.hashCode() ?: 0)
            return result
        }

        class UnknownDayOfCycleParams protected constructor() : DayOfCycleParams() {
            override val cycleEntity: Cycle
                get() = throw NullPointerException()
            override val dayOfCycle: Int
                get() = throw NullPointerException()
        }

        data class FindByDateParams(override val date: LocalDate) : DayOfCycleParams(date)
    }
}

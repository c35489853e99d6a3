/*
 * Derives boolean flags about one cycle day from that day and its nearest earlier and later mapped
 * days, for CycleDayDecorator's styling choices. Every flag is fixed in init against the clock
 * read at that moment. A null neighbour makes each flag that depends on it false.
 */
package calendar.cycle

import app.cycle3.CycleDay
import org.threeten.bp.LocalDate

class CycleDayInfo(
    private val prevCycleDay: CycleDay?,
    cycleDay: CycleDay,
    nextCycleDay: CycleDay?
) {
    val firstDayOfMonth: Boolean
    val periodStartFuture: Boolean
    val futureDay: Boolean
    val lastDayOfMonth: Boolean
    val sameAsPrev: Boolean
    val sameAsNext: Boolean
    val nextStartsPeriod: Boolean
    val prevStartsPeriod: Boolean
    val prevFertile: Boolean
    val nextFertile: Boolean

    init {
        val currentDate = cycleDay.date
        val today = LocalDate.now()
        periodStartFuture = cycleDay.cycleInfo.cycleEntity.periodStart.isAfter(today)
        futureDay = currentDate.isAfter(today)
        // Compares the day with the month's length for that year, for example day 29 of February
        // is the last day only in a leap year.
        lastDayOfMonth = (currentDate.month.length(currentDate.isLeapYear) == currentDate.dayOfMonth)
        firstDayOfMonth = (currentDate.dayOfMonth == 1)
        nextStartsPeriod = isPeriodStart(nextCycleDay)
        prevStartsPeriod = isPeriodStart(prevCycleDay)

        sameAsPrev = hasSamePhase(prevCycleDay, cycleDay)
        sameAsNext = hasSamePhase(nextCycleDay, cycleDay)

        // Also true when the previous day starts a period, unless this cycle's period start lies
        // after today.
        prevFertile = isFertileDay(prevCycleDay) || (!periodStartFuture && prevStartsPeriod)
        nextFertile = isFertileDay(nextCycleDay)
    }

    /**
     * Combines the given day's isFertile with this instance's periodStartFuture; the decorator
     * passes the same day it built the instance from.
     */
    fun isPeriodPredicted(cycleDay: CycleDay?): Boolean {
        return cycleDay != null && cycleDay.isFertile && !periodStartFuture
    }

    /**
     * Reads the clock again instead of reusing the today value from init.
     */
    fun isPrevCycleInFuture(): Boolean {
        return prevCycleDay != null && prevCycleDay.date.isAfter(LocalDate.now())
    }

    private fun isPeriodStart(cycleDay: CycleDay?): Boolean {
        return cycleDay != null && cycleDay.dayType == 1 && cycleDay.isFertile
    }

    private fun isFertileDay(cycleDay: CycleDay?): Boolean {
        return cycleDay != null && (cycleDay.dayType == 2 || cycleDay.dayType == 3)
    }

    private fun hasSamePhase(cycleDay1: CycleDay?, cycleDay2: CycleDay): Boolean {
        return cycleDay1 != null && cycleDay1.dayType == cycleDay2.dayType
    }
}

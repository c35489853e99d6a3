/*
 * Derives the flags the cycle styles read from one CycleDay and its nearest stored neighbours,
 * computing every flag once in the constructor. A period start here means dayType 1 with
 * dayOfCycle 0, and fertile means dayType 2 or 3.
 */
package app.calendar.view

import app.cycle3.CycleDay
import org.threeten.bp.LocalDate

class DayInfo(
    private val prevCycleDay: CycleDay?,
    cycleDay: CycleDay,
    nextCycleDay: CycleDay?
) {

    val isNextFertile: Boolean
    val isPrevFertile: Boolean
    val isSameTypeAsPrev: Boolean
    val isSameTypeAsNext: Boolean
    val isNextPeriodStart: Boolean
    val isPrevPeriodStart: Boolean
    val isPeriodStartInFuture: Boolean
    val isFirstDayOfMonth: Boolean
    val isLastDayOfMonth: Boolean
    val isToday: Boolean

    init {
        val date = cycleDay.date
        val today = LocalDate.now()
        val periodStartDate = cycleDay.cycleInfo.cycleEntity.periodStart
        // Compared with the clock when this object is built, not with the decorator's captured
        // date.
        isPeriodStartInFuture = periodStartDate.isAfter(today)
        isToday = date.isAfter(today)
        // Month length accounts for leap years, so February 29 counts as the last day, and
        // February 28 counts only in other years.
        isLastDayOfMonth = date.month.length(date.isLeapYear) == date.dayOfMonth
        isFirstDayOfMonth = date.dayOfMonth == 1
        isNextPeriodStart = isPeriodStart(nextCycleDay)
        isPrevPeriodStart = isPeriodStart(prevCycleDay)
        isSameTypeAsPrev = isSameType(prevCycleDay, cycleDay)
        isSameTypeAsNext = isSameType(nextCycleDay, cycleDay)
        // Also true when the previous day is a period start, provided this day's cycle start is
        // not in the future.
        isPrevFertile = isFertile(prevCycleDay) || (!isPeriodStartInFuture && isPrevPeriodStart)
        isNextFertile = isFertile(nextCycleDay)
    }

    private fun isPeriodStart(cycleDay: CycleDay?): Boolean {
        return cycleDay != null && cycleDay.dayType == 1 && cycleDay.dayOfCycle == 0
    }

    private fun isFertile(cycleDay: CycleDay?): Boolean {
        return cycleDay != null && (cycleDay.dayType == 2 || cycleDay.dayType == 3)
    }

    private fun isSameType(cycleDay: CycleDay?, calendarDay: CycleDay): Boolean {
        return cycleDay != null && cycleDay.dayType == calendarDay.dayType
    }

    /**
     * Checks dayOfCycle only, not dayType, so the caller limits it to period days.
     */
    fun isPeriodStartInPast(cycleDay: CycleDay?): Boolean {
        return cycleDay != null && cycleDay.dayOfCycle == 0 && !isPeriodStartInFuture
    }

    fun isPrevDayInFuture() = prevCycleDay != null && prevCycleDay.date.isAfter(LocalDate.now())
}

/*
 * Checks the title and subtitle pair that DayInfoFormatter returns for single days of current,
 * delayed, past and predicted cycles. cycle builds a cycle that starts startDaysAgo days before
 * today, with its second date four days after the start. info formats the day that lies dayOfCycle
 * days after the period start, passing the same number as the day index. The expected strings are
 * the raw resource texts under the test runtime.
 */
package app.calendar.dayinfo

import app.cycle3.Cycle
import app.cycle3.CycleInfo
import app.cycle3.IntegerList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class DayInfoFormatterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now()

    /**
     * A negative startDaysAgo puts the start in the future, which is how the prediction cases are
     * built.
     */
    private fun cycle(startDaysAgo: Long, length: Int, delay: Int = 0, periodEnd: List<Int> = emptyList()) =
        CycleInfo(Cycle(1, today.minusDays(startDaysAgo), today.minusDays(startDaysAgo - 4), IntegerList(periodEnd)), length, 5, delay)

    /**
     * The shown cycle day is one-based: an offset of 2 reads as cycle day 3.
     */
    private fun info(cycleInfo: CycleInfo, dayOfCycle: Int) =
        DayInfoFormatter.getDayInfo(context, cycleInfo.getCycleDay(cycleInfo.cycleEntity.periodStart.plusDays(dayOfCycle.toLong()), dayOfCycle))

    @Test
    fun currentCycleDaysCountTowardsOvulationOrNextPeriod() {
        val current = cycle(startDaysAgo = 2, length = 28)
        assertEquals("Day info periods day" to "Day info cycle day: 3", info(current, 2))
        // Offset 8 in a 28-day cycle whose ovulation falls at offset 14 gives 14 − 8 = 6 days
        // before ovulation.
        assertEquals("Day info days before ovulation" to "6 in days", info(current, 8))
        assertEquals("" to "Day info ovulation day", info(current, 14))
        // 28 − 20 = 8 days before the next period; at offset 27 the count is 1, and the singular
        // form is used.
        assertEquals("Day info days before periods" to "8 in days", info(current, 20))
        assertEquals("Day info days before periods" to "1 in day", info(current, 27))
        // A period whose end is logged before this day reads as a plain cycle day.
        assertEquals("Day info current cycle" to "Day info cycle day: 5", info(cycle(2, 28, periodEnd = listOf(3)), 4))
    }

    @Test
    fun delayedPastAndPredictedCyclesGetTheirOwnLabels() {
        assertEquals("Day info delay" to "Day info cycle day: 2", info(cycle(startDaysAgo = 31, length = 35, delay = 5), 31))
        // The cycle started 40 days ago and lasts 28 days, so it ended before today and the day
        // reads as a past cycle.
        assertEquals("Day info past cycle" to "Day info cycle day: 21", info(cycle(startDaysAgo = 40, length = 28), 20))
        assertEquals("Day info ovulation day" to "Day info prediction", info(cycle(startDaysAgo = -10, length = 28), 14))
        assertEquals("Day info periods day" to "Day info prediction", info(cycle(startDaysAgo = -10, length = 28), 1))
    }
}

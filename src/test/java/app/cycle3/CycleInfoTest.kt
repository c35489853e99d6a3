/*
 * Pins down how CycleInfo derives ovulation, the fertile window, day types, phases and day status
 * from a start date, a cycle length, a period length and a delay. Every case builds its cycle from
 * one fixed start date, with optional skipped day indexes. The assertions fix exact indexes and
 * values for a normal 28-day cycle, for a cycle too short to ovulate and for a delayed 35-day
 * cycle.
 */
package app.cycle3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.LocalDate

class CycleInfoTest {

    private val start = LocalDate.of(2024, 3, 1)

    /**
     * periodEnd is inclusive, so a 5-day period ends at start + 4.
     */
    private fun info(cycleLength: Int, periodLength: Int, delay: Int = 0, skipped: List<Int> = emptyList()) =
        CycleInfo(Cycle(1, start, start.plusDays(periodLength - 1L), IntegerList(skipped)), cycleLength, periodLength, delay)

    @Test
    fun ovulationAndFertileWindowFollowCycleLength() {
        val normal = info(28, 5)
        // For 28 days ovulation is index 14, and the window starts 4 days earlier at 10 and lasts
        // 6 days; nextPeriodDay is -1 when there is no delay.
        assertEquals(14, normal.ovulationDay)
        assertEquals(10, normal.fertileStart)
        assertEquals(6, normal.fertileWindowLength)
        assertEquals(-1, normal.nextPeriodDay)
        // Too short for an ovulation: no window, no fertile day.
        val short = info(18, 5)
        assertEquals(-1, short.ovulationDay)
        assertEquals(0, short.fertileWindowLength)
        // The five period days are type 1 and every later day is 0, with no ovulation or fertile
        // type anywhere.
        assertEquals(listOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), (0 until 18).map { short.getDayType(it) })
        assertEquals(0, (0 until 18).sumOf { short.isFertile(it) })
        // Boundary: 19 > 5 + 13 gives ovulation on day 5.
        assertEquals(5, info(19, 5).ovulationDay)
    }

    @Test
    fun dayTypesAndPregnancyChanceAcrossTheCycle() {
        val cycle = info(28, 5, skipped = listOf(2))
        val types = (0 until 28).map { cycle.getDayType(it) }
        // Skipped index 2 turns that period day into 0. Indexes 10–13 and 15–16 are 3, ovulation
        // index 14 is 2, and the last ten days are 0.
        assertEquals(listOf(1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 3, 3, 3, 3, 2, 3, 3, 0), types.take(18))
        assertEquals(List(10) { 0 }, types.drop(18))
        val fertile = (0 until 28).filter { cycle.isFertile(it) == 1 }
        // isFertile returns 1 from index 10 through 16, and that span includes the ovulation day.
        assertEquals((10..16).toList(), fertile)
        // A delayed cycle: days from nextPeriodDay on are type 4.
        val delayed = info(35, 5, delay = 5)
        // A 35-day cycle with delay 5 puts nextPeriodDay at 35 - 5 = 30, and ovulation moves to
        // 21, which is 35 - 14.
        assertEquals(30, delayed.nextPeriodDay)
        assertEquals(21, delayed.ovulationDay)
        // Index 29 is still 0, while both 30 and the last index, 34, are type 4.
        assertEquals(listOf(0, 4, 4), listOf(29, 30, 34).map { delayed.getDayType(it) })
    }

    @Test
    fun pmsDaysCountFromThePhaseStart() {
        // The last five days of a 28-day cycle are PMS days 0 to 4.
        assertEquals(Pair(0, CyclePhase.LutealPhase(LutealPhase.PmsLuteal)), info(28, 5).getPhaseInfo(23))
        assertEquals(4, info(28, 5).getPhaseInfo(27).first)
    }

    @Test
    fun phasesAndStatus() {
        val cycle = info(28, 5, skipped = listOf(1))
        assertEquals(Pair(2, CyclePhase.MenstruationPhase), cycle.getPhaseInfo(3))
        assertEquals(Pair(0, CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase)), cycle.getPhaseInfo(5))
        // The pair's first value counts days inside the phase: index 5 opens the low follicular
        // sub-phase at 0, and index 13 is day 3 of the high one.
        assertEquals(Pair(3, CyclePhase.FollicularPhase(FollicularSubPhase.HighFollicularSubPhase)), cycle.getPhaseInfo(13))
        assertEquals(Pair(0, CyclePhase.OvulationPhase), cycle.getPhaseInfo(14))
        assertEquals(Pair(3, CyclePhase.LutealPhase(LutealPhase.HighLuteal)), cycle.getPhaseInfo(16))
        assertEquals(CyclePhase.LutealPhase(LutealPhase.LowLuteal), cycle.getPhaseInfo(17).second)
        assertEquals(CyclePhase.LutealPhase(LutealPhase.PmsLuteal), cycle.getPhaseInfo(23).second)
        // The delayed cycle ends in a late-luteal phase, and index 32 is day 2 of it, so that
        // phase begins at nextPeriodDay 30.
        assertEquals(Pair(2, CyclePhase.LutealPhase(LutealPhase.LateLuteal)), info(35, 5, delay = 5).getPhaseInfo(32))
        // Any index outside 0 until cycleLength throws, on either side.
        assertThrows(IllegalArgumentException::class.java) { cycle.getPhaseInfo(28) }
        assertThrows(IllegalArgumentException::class.java) { cycle.getPhaseInfo(-1) }

        // Status compares a date with the cycle's span: before the start it is PREDICTED, from
        // start through start + 27 it is CURRENT, and from start + 28 it is COMPLETED.
        assertEquals(CycleDayStatus.PREDICTED, cycle.getStatus(start.minusDays(1)))
        assertEquals(CycleDayStatus.CURRENT, cycle.getStatus(start))
        assertEquals(CycleDayStatus.CURRENT, cycle.getStatus(start.plusDays(27)))
        assertEquals(CycleDayStatus.COMPLETED, cycle.getStatus(start.plusDays(28)))
    }
}

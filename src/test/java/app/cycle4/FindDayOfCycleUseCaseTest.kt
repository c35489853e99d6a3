/*
 * Tests the day-of-cycle lookup, the rounded average lengths and the cycle-length chart over a mix
 * of stored and predicted cycles, with a fixed 28/5 profile. A proxy answers four repository calls
 * from the stored list. All use cases come from CycleUseCaseModule and share that proxy and one
 * PredictedCyclesService. As a result, a stored cycle lasts until the next stored start, and the
 * last stored cycle lasts until the first predicted start.
 */
package app.cycle4

import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.CyclePhase
import app.cycle3.IntegerList
import app.cycle3.PredictedCyclesService
import app.di2.CycleUseCaseModule
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate

class FindDayOfCycleUseCaseTest {

    private val today = LocalDate.now()
    private val module = CycleUseCaseModule()
    private val profile = UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 }
    private val holder = object : DradarioHolder {
        override fun getCurrent() = profile
        override fun setCurrent(current: UserProfile?) {}
        override fun get() = profile
    }
    private val stored = mutableListOf<Cycle>()

    // Outside the build's Room database (no generated AppDatabase): answers as the DAO queries do.
    private val repository = java.lang.reflect.Proxy.newProxyInstance(
        CycleEntityRepository::class.java.classLoader, arrayOf(CycleEntityRepository::class.java)
    ) { _, method, args ->
        val date = args.firstNotNullOfOrNull { (it as? LocalDate) ?: (it as? Cycle)?.periodStart }
        // The pivot is a date argument, or the start of a Cycle argument. getByDate gives the
        // latest start on or before it, and update gives the earliest start after it. getAll
        // returns a copy, getLimitFrom returns up to args[0] cycles that start before it, newest
        // first, and any other call throws.
        when (method.name) {
            "getByDate" -> stored.filter { !it.periodStart.isAfter(date) }.maxByOrNull { it.periodStart }
            "update" -> stored.filter { it.periodStart.isAfter(date) }.minByOrNull { it.periodStart }
            "getAll" -> stored.toList()
            "getLimitFrom" -> stored.filter { it.periodStart.isBefore(date) }
                .sortedByDescending { it.periodStart }.take(args[0] as Int)
            else -> error(method.name)
        }
    } as CycleEntityRepository

    private val avg = module.provideGetAvgCycleLengthUseCase(holder)
    private val predicted = PredictedCyclesService(repository, module.provideGetDelayLengthUseCase(avg), avg, GetAvgPeriodsLengthUseCase(holder))
    private val findCycle = module.provideFindCycleUseCase(repository, predicted)
    private fun cycleLengthUseCase() =
        module.provideGetCycleLengthUseCase(module.provideGetNextCycleUseCase(repository, predicted), avg)
    private val cycleInfo = module.provideCycleInfoUseCase(cycleLengthUseCase(), module.provideGetDelayLengthUseCase(avg))
    private val findDay = module.provideGetCycleInfoUseCase(findCycle, cycleInfo)

    private fun day(date: LocalDate) = runBlocking {
        // executeOrDefault yields null instead of a result when no cycle covers the date.
        findDay.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(date), null)
    }

    @Test
    fun dayOfCycleForStoredAndPredictedDates() {
        val past = today.minusDays(40)
        val current = today.minusDays(10)
        stored += Cycle(1, past, past.plusDays(4), IntegerList())
        stored += Cycle(2, current, current.plusDays(5), IntegerList())
        // A day before the first stored start has no cycle.
        assertNull(day(past.minusDays(1)))
        // The past cycle runs to the next stored start: 30 days, ovulation on index 16.
        val pastDay = day(past.plusDays(16))!!
        // From past to current is 30 days, so ovulation falls on index 30 - 14 = 16, and that day
        // is type 2.
        assertEquals(30, pastDay.cycleInfo.cycleLength)
        assertEquals(CyclePhase.OvulationPhase, pastDay.phase)
        assertEquals(2, pastDay.dayType)
        val currentDay = day(today)!!
        assertEquals(10, currentDay.dayOfCycle)
        // The current period runs from current to current + 5, which is 6 days.
        assertEquals(6, currentDay.cycleInfo.periodLength)
        // The last stored cycle runs to the first predicted start.
        assertEquals(28, currentDay.cycleInfo.cycleLength)
        // Past the actual cycle's start, a predicted cycle (start + 28) is found instead.
        val predictedDay = day(current.plusDays(30))!!
        // current + 30 is past the first predicted start, current + 28, so the found cycle is
        // predicted (id -1), at day 2, and still in its period (type 1).
        assertEquals(current.plusDays(28), predictedDay.cycleInfo.cycleEntity.periodStart)
        assertEquals(-1, predictedDay.cycleInfo.cycleEntity.id)
        assertEquals(2, predictedDay.dayOfCycle)
        assertEquals(1, predictedDay.dayType)
    }

    @Test
    fun averageLengthsRoundAndFallBackToProfile() = runBlocking {
        val averages = GetAvgCycleAndPeriodLengthUseCase(repository, cycleInfo, avg, GetAvgPeriodsLengthUseCase(holder))
        // With nothing stored, execute(false) falls back to the profile's 28/5, while
        // execute(true) gives 0/0.
        assertEquals(28 to 5, averages.execute(false))
        assertEquals(0 to 0, averages.execute(true))
        // Lengths 30, 31 and 28 (to the predicted start) round to 30; periods 6, 6, 5 round to 6.
        val s = today.minusDays(61)
        stored += Cycle(1, s, s.plusDays(5), IntegerList())
        stored += Cycle(2, s.plusDays(30), s.plusDays(35), IntegerList())
        stored += Cycle(3, today, today.plusDays(4), IntegerList())
        // The cycle lengths average (30 + 31 + 28) / 3 = 29.67, which rounds to 30, and the
        // periods average (6 + 6 + 5) / 3 = 5.67, which rounds to 6.
        assertEquals(30 to 6, averages.execute(true))
    }

    @Test
    fun chartShowsTheLastSixCycleLengthsInOrder() = runBlocking {
        // Eight cycles are stored 30 days apart, and the last one starts five days before today.
        val first = today.minusDays(5 + 30 * 7)
        (0..7).forEach { stored += Cycle(it, first.plusDays(30L * it), first.plusDays(30L * it + 4), IntegerList()) }
        // Starting the seventh cycle 3 days later makes the sixth cycle 33 days long and the
        // seventh 27.
        stored[6] = stored[6].copy(periodStart = stored[6].periodStart.plusDays(3))
        val chart = GetCycleLengthsChartUseCase(repository, findCycle, cycleLengthUseCase(), avg).execute(null)
        // generalCycleLength is the profile average, 28, not a mean of the charted lengths.
        assertEquals(28, chart.generalCycleLength)
        // The keys are the six newest stored starts, oldest first, so the two oldest cycles are
        // left out.
        assertEquals(stored.drop(2).map { it.periodStart }, chart.lengthMap.keys.toList())
        // The current cycle runs to the first predicted start.
        assertEquals(listOf(30, 30, 30, 33, 27, 28), chart.lengthMap.values.toList())
    }
}

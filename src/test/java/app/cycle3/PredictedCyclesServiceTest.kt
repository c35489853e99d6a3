/*
 * Exercises PredictedCyclesService, which lays predicted cycles forward from the latest stored
 * cycle using a fixed 28/5 profile's averages. The repository is a proxy that answers only
 * getByDate and throws on anything else, so these paths need no other repository call. Each
 * service() call builds a new service over the same stored list, which the second test edits
 * between calls.
 */
package app.cycle3

import app.common.StoryId
import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetAvgPeriodsLengthUseCase
import app.di2.CycleUseCaseModule
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class PredictedCyclesServiceTest {

    private val today = LocalDate.now()
    private val module = CycleUseCaseModule()
    private val profile = UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 }
    private val holder = object : DradarioHolder {
        override fun getCurrent() = profile
        override fun setCurrent(current: UserProfile?) {}
        override fun get() = profile
    }
    private val stored = mutableListOf<Cycle>()

    // Outside the build's Room database (no generated AppDatabase): answers getByDate as the DAO query does.
    private val repository = java.lang.reflect.Proxy.newProxyInstance(
        CycleEntityRepository::class.java.classLoader, arrayOf(CycleEntityRepository::class.java)
    ) { _, method, args ->
        check(method.name == "getByDate")
        // Returns the stored cycle with the latest start on or before the date, or null when every
        // start is later.
        stored.filter { !it.periodStart.isAfter(args[0] as LocalDate) }.maxByOrNull { it.periodStart }
    } as CycleEntityRepository

    private fun service(): PredictedCyclesService {
        val avg = module.provideGetAvgCycleLengthUseCase(holder)
        // The same average use case feeds both the delay use case and the service, so both work
        // from 28.
        return PredictedCyclesService(repository, module.provideGetDelayLengthUseCase(avg), avg, GetAvgPeriodsLengthUseCase(holder))
    }

    @Test
    fun predictsTwelveCyclesFromTheCurrentOne() = runBlocking {
        stored += Cycle(1, today.minusDays(10), today.minusDays(6), IntegerList())
        val service = service()
        val all = service.getAll()
        // There are twelve predictions, each starting 28 days after the one before, and the first
        // starts 28 days after the stored start.
        assertEquals(12, all.size)
        val first = today.minusDays(10).plusDays(28)
        assertEquals((0 until 12).map { first.plusDays(28L * it) }, all.map { it.periodStart })
        // Every prediction has id -1 and a five-day period, start through start + 4.
        assertTrue(all.all { it.id == -1 && it.periodEnd == it.periodStart.plusDays(4) })
        // find returns the prediction that covers a date: nothing before the first start, and the
        // first prediction through its day 27.
        assertNull(service.find(first.minusDays(1)))
        assertEquals(first, service.find(first.plusDays(27))?.periodStart)
        assertEquals(first.plusDays(28), service.getNext(all[0])?.periodStart)
        // The twelfth prediction has no successor.
        assertNull(service.getNext(all[11]))
    }

    @Test
    fun lateOrMissingCycleChangesPredictions() = runBlocking {
        // With nothing stored there is no cycle to predict from.
        assertTrue(service().getAll().isEmpty())
        // Day 30 of the cycle (past the average 28, within the 2-day tolerance): first start is tomorrow.
        stored += Cycle(1, today.minusDays(29), today.minusDays(25), IntegerList())
        // Rather than a start already past (today - 29 + 28 = yesterday), the first prediction
        // moves to tomorrow.
        assertEquals(today.plusDays(1), service().getAll().first().periodStart)
        // Day 31 is past average + 2: a delay, so nothing is predicted.
        stored[0] = Cycle(1, today.minusDays(30), today.minusDays(26), IntegerList())
        // One day further, the list comes back empty.
        assertTrue(service().getAll().isEmpty())
    }
}

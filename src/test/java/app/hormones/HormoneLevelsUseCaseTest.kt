/*
 * Checks hormone levels on chosen days of stored cycles, with the cycle use cases wired from
 * CycleUseCaseModule. The profile keeps its default settings, and the repository proxy answers
 * only the two calls the use case makes.
 */
package app.hormones

import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.IntegerList
import app.cycle3.PredictedCyclesService
import app.cycle4.GetAvgPeriodsLengthUseCase
import app.di2.CycleUseCaseModule
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import app.symptoms.hormones.HormoneLevels
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate

class HormoneLevelsUseCaseTest {

    private val module = CycleUseCaseModule()
    private val profile = UserProfile(StoryId.newId())
    private val holder = object : DradarioHolder {
        override fun getCurrent() = profile
        override fun setCurrent(current: UserProfile?) {}
        override fun get() = profile
    }
    /**
     * 100 days back puts all three cycles in the past. The last starts 56 days ago and has no
     * later cycle.
     */
    private val start = LocalDate.now().minusDays(100)
    // A 28-day cycle (5-day period) followed by a 16-day one, too short for an ovulation.
    private val stored = listOf(
        Cycle(1, start, start.plusDays(4), IntegerList()),
        Cycle(2, start.plusDays(28), start.plusDays(32), IntegerList()),
        Cycle(3, start.plusDays(44), start.plusDays(48), IntegerList()),
    )

    // Outside the build's Room database (no generated AppDatabase): answers as the DAO queries do.
    private val repository = java.lang.reflect.Proxy.newProxyInstance(
        CycleEntityRepository::class.java.classLoader, arrayOf(CycleEntityRepository::class.java)
    ) { _, method, args ->
        val date = (args[0] as? LocalDate) ?: (args[0] as Cycle).periodStart
        when (method.name) {
            "getByDate" -> stored.filter { !it.periodStart.isAfter(date) }.maxByOrNull { it.periodStart }
            "update" -> stored.filter { it.periodStart.isAfter(date) }.minByOrNull { it.periodStart }
            else -> error(method.name)
        }
    } as CycleEntityRepository

    @Test
    fun levelsFollowThePhaseOfTheDay() = runBlocking {
        val avg = module.provideGetAvgCycleLengthUseCase(holder)
        val predicted = PredictedCyclesService(repository, module.provideGetDelayLengthUseCase(avg), avg, GetAvgPeriodsLengthUseCase(holder))
        val findCycle = module.provideFindCycleUseCase(repository, predicted)
        val info = module.provideCycleInfoUseCase(
            module.provideGetCycleLengthUseCase(module.provideGetNextCycleUseCase(repository, predicted), avg),
            module.provideGetDelayLengthUseCase(avg),
        )
        val useCase = HormoneLevelsUseCase(findCycle, info, module.provideGetCycleInfoUseCase(findCycle, info))

        // No cycle starts on or before this day, so there are no levels.
        assertNull(useCase.execute(start.minusDays(1)))
        // Period day 3: rising estrogen (15..19) and progesterone (10..19), LH stepping down.
        assertEquals(HormoneLevels(17, 12, 50), useCase.execute(start.plusDays(3)))
        assertEquals(HormoneLevels(20, 20, 20), useCase.execute(start.plusDays(14)))
        // Three days before the next start: both falling, LH at its peak.
        assertEquals(HormoneLevels(45, 36, 100), useCase.execute(start.plusDays(25)))
        // Day 30 lies two days into the 16-day cycle, which gets no levels.
        assertNull(useCase.execute(start.plusDays(30)))
    }
}

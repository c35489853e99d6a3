/*
 * Checks the cycle summary's variation by wiring the cycle use cases by hand from
 * CycleUseCaseModule. A holder returns one profile of 28 and 5 days, and a reflective repository
 * answers from an in-memory list. The list is filled before the summary runs, so every repository
 * call made during the run sees all four cycles.
 */
package app.cycle4

import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.CycleInfo
import app.cycle3.CycleType
import app.cycle3.IntegerList
import app.cycle3.PredictedCyclesService
import app.di2.CycleUseCaseModule
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate

class GetCycleSummaryUseCaseTest {

    private val today = LocalDate.now()
    private val module = CycleUseCaseModule()
    private val profile = UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 }
    private val holder = object : DradarioHolder {
        override fun getCurrent() = profile
        override fun setCurrent(current: UserProfile?) {}
        override fun get() = profile
    }
    /**
     * Read by the repository proxy on each call, so it must hold the cycles before the use case
     * executes.
     */
    private val stored = mutableListOf<Cycle>()

    // Outside the build's Room database (no generated AppDatabase): answers as the DAO queries do.
    private val repository = java.lang.reflect.Proxy.newProxyInstance(
        CycleEntityRepository::class.java.classLoader, arrayOf(CycleEntityRepository::class.java)
    ) { _, method, args ->
        val date = args.firstNotNullOfOrNull { (it as? LocalDate) ?: (it as? Cycle)?.periodStart }
        // The date comes from the first LocalDate argument or a Cycle argument's period start.
        // getByDate gives the latest cycle starting on or before it, and the update branch gives
        // the earliest cycle starting after it. getCyclesInRange keeps the starts inside its two
        // inclusive date arguments. getLimitFrom gives up to the first-argument count of cycles
        // starting before the date, newest first. Any other method fails with its own name, so a
        // new repository call stops the test at once.
        when (method.name) {
            "getByDate" -> stored.filter { !it.periodStart.isAfter(date) }.maxByOrNull { it.periodStart }
            "update" -> stored.filter { it.periodStart.isAfter(date) }.minByOrNull { it.periodStart }
            "getCyclesInRange" -> stored.filter { it.periodStart in (args[0] as LocalDate)..(args[1] as LocalDate) }
            "getLimitFrom" -> stored.filter { it.periodStart.isBefore(date) }
                .sortedByDescending { it.periodStart }.take(args[0] as Int)
            else -> error(method.name)
        }
    } as CycleEntityRepository

    @Test
    fun variationSpansTheShortestAndLongestCycleOfTheHalfYear() = runBlocking {
        val avg = module.provideGetAvgCycleLengthUseCase(holder)
        val predicted = PredictedCyclesService(repository, module.provideGetDelayLengthUseCase(avg), avg, GetAvgPeriodsLengthUseCase(holder))
        val lengths = module.provideGetCycleLengthUseCase(module.provideGetNextCycleUseCase(repository, predicted), avg)
        val info = module.provideCycleInfoUseCase(lengths, module.provideGetDelayLengthUseCase(avg))
        val prev = CycleStartUseCase(repository)
        val useCase = GetCycleSummaryUseCase(module.provideFindCycleUseCase(repository, predicted), prev, info, GetHalfYearCyclesUseCase(repository, prev))
        // Cycles of 26, 36 and 28 days, then the current one running to the predicted start (28).
        val current = today.minusDays(10)
        // With current ten days back, the starts fall 90, 64, 28 and 0 days before it. That gives
        // ids 1 to 4 and closed lengths of 90-64=26, 64-28=36 and 28-0=28, and each period ends
        // four days after its start.
        listOf(90L, 64L, 28L, 0L).forEachIndexed { i, back ->
            stored += Cycle(i + 1, current.minusDays(back), current.minusDays(back).plusDays(4), IntegerList())
        }
        // The null default plus !! turns a failed execution into an exception rather than a
        // misleading assertion.
        val cycleSummary = useCase.executeOrDefault(GetCycleSummaryUseCase.Param.WithCycleInfo(CycleInfo(stored.last(), 28, 5, 0)), null)!!
        // 26 and 36 are the minimum and maximum of 26, 36 and 28, and the running cycle's
        // predicted 28 changes neither.
        assertEquals(Pair(26, 36), cycleSummary.cycleVariation)
        assertEquals(CycleType.IRREGULAR, cycleSummary.cycleVariationAssessment)
    }
}

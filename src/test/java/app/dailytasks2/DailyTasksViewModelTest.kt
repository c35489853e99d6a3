/*
 * Drives DailyTasksViewModel over an in-memory task store, with interface proxies that hold no
 * profile, no stored values and no cycles. Two series are created first. The test then waits for
 * the first loaded state and steps through ticking a task, deleting one, moving the week and
 * tapping add. Each view-model call returns a job that is joined before its state is checked, so
 * the assertions see the finished result.
 */
package app.dailytasks2

import app.common.StoryId
import app.createtask.MemoryTaskStore
import app.createtask.quietTracking
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.GetAvgPeriodsLengthUseCase
import app.cycle4.GetDaysOfCyclesWeekUseCase
import app.di2.CycleUseCaseModule
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import app.onboarding4.GetProfileUseCase
import dailytask.interactor.CatchUpTaskInstancesUseCase
import dailytask.interactor.CreateTaskSeriesUseCase
import dailytask.interactor.DeleteTaskUseCase
import dailytask.interactor.DriftConceptionPlanTaskUseCase
import dailytask.interactor.GenerateTaskInstancesUseCase
import dailytask.interactor.GetDailyTasksDateRangeUseCase
import dailytask.interactor.GetDailyTasksStartDateUseCase
import dailytask.interactor.GetDayTasksUseCase
import dailytask.interactor.GetDaysWithAllTasksCompletedUseCase
import dailytask.interactor.MarkTaskInstanceCompletedUseCase
import dailytask.interactor.MultipleOpenTasksUseCase
import dailytask.interactor.RenumberTaskSeriesRanksUseCase
import dailytask.interactor.ReorderTasksUseCase
import dailytasks.model.EditScope
import dailytasks.model.RepeatType
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskOrdering
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onboarding7.ProfileRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import storage.Storage
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DailyTasksViewModelTest {
    private val today = LocalDate.now()
    /**
     * Shared by every use case below, so a change made through one, such as a completion, is seen
     * by the others and by the assertions on its maps.
     */
    private val store = MemoryTaskStore()
    /**
     * Used both for creating series and for catching up instances in the view model, so both
     * produce dates the same way.
     */
    private val generate = GenerateTaskInstancesUseCase(store, SeriesDateGenerator())

    // No profile stored yet (a free user); nothing stored in key-value storage; no cycles logged.
    private inline fun <reified T> empty(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == java.util.List::class.java) emptyList<Any>() else null
        } as T
    /**
     * empty() answers list-returning methods with an empty list and every other method with null.
     * A method with a primitive result cannot be faked this way, because a proxy's null for a
     * primitive throws. The same GetProfileUseCase is given to MultipleOpenTasksUseCase and to the
     * view model, so both see the free user.
     */
    private val profile = GetProfileUseCase(empty<ProfileRepository>())

    /**
     * Builds the cycle-week use case over an empty cycle repository, so the week strip has no
     * logged cycle behind it and relies only on the 28/5 profile.
     */
    private fun weekUseCase(): GetDaysOfCyclesWeekUseCase {
        val module = CycleUseCaseModule()
        val user = UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 }
        val holder = object : DradarioHolder {
            override fun getCurrent() = user
            override fun setCurrent(current: UserProfile?) {}
            override fun get() = user
        }
        val repository = empty<CycleEntityRepository>()
        val avg = module.provideGetAvgCycleLengthUseCase(holder)
        val predicted = PredictedCyclesService(repository, module.provideGetDelayLengthUseCase(avg), avg, GetAvgPeriodsLengthUseCase(holder))
        val length = module.provideGetCycleLengthUseCase(module.provideGetNextCycleUseCase(repository, predicted), avg)
        val info = module.provideCycleInfoUseCase(length, module.provideGetDelayLengthUseCase(avg))
        return GetDaysOfCyclesWeekUseCase(module.provideGetCycleInfoUseCase(module.provideFindCycleUseCase(repository, predicted), info))
    }

    /**
     * getOrThrow makes a failed creation fail the test here rather than at a later count. Both
     * series start today.
     */
    private fun create(name: String, repeat: RepeatType) = runBlocking {
        CreateTaskSeriesUseCase(store, TaskOrdering(), generate)
            .execute(CreateTaskSeriesUseCase.Param(name, "icon", "deep_blue", repeat, today, null, today)).getOrThrow()
    }

    @Test
    fun weekOfTasksTickDeleteAndPaywallForFreeUser() = runBlocking {
        create("Water", RepeatType.DAILY)
        create("Read", RepeatType.NONE)
        val vm = DailyTasksViewModel(
            CatchUpTaskInstancesUseCase(store, generate, DriftConceptionPlanTaskUseCase(store, store)),
            GetDayTasksUseCase(store, store), MarkTaskInstanceCompletedUseCase(store), MultipleOpenTasksUseCase(profile),
            DeleteTaskUseCase(store, store), ReorderTasksUseCase(store, TaskOrdering(), RenumberTaskSeriesRanksUseCase(store, TaskOrdering())),
            GetDailyTasksDateRangeUseCase(GetDailyTasksStartDateUseCase(empty<Storage>())),
            GetDaysWithAllTasksCompletedUseCase(store), weekUseCase(), profile, quietTracking(),
        )
        // Waits up to 20 seconds for the first loaded state; withTimeout throws if loading never
        // finishes.
        val loaded = withTimeout(20_000) { vm.container.stateFlow.first { it.isLoaded } }
        assertEquals(setOf("Water", "Read"), loaded.tasks.map { it.instance.name }.toSet())
        // No stored start date: the planner starts today.
        assertEquals(today..today.plusYears(1), loaded.dateRange)

        val water = loaded.tasks.first { it.instance.name == "Water" }
        // Joining the returned job ensures the store and state are updated before the checks.
        vm.onTaskCompletionChanged(water, true).join()
        assertTrue(store.instances.values.first { it.id == water.instance.id }.isCompleted)
        assertEquals(1, vm.container.stateFlow.value.completedCount)

        // Deleting the one-time task leaves only completed tasks: the day counts as all done.
        vm.onTaskDeleted(loaded.tasks.first { it.instance.name == "Read" }, EditScope.THIS_DAY).join()
        // Deleting the only day of the one-time series removes the series itself, leaving just
        // Water.
        assertEquals(listOf("Water"), store.series.values.map { it.name })
        // Today's only remaining task is the completed Water instance, so today is counted as all
        // done.
        assertEquals(setOf(today), vm.container.stateFlow.value.completedDates)

        // Moving the week reloads the strip and must keep the completed dates computed earlier.
        vm.onWeekStartChanged(today).join()
        // The week strip holds nine days: the day before the week through the day after it.
        assertEquals(9, vm.container.stateFlow.value.cycleDays.size)
        assertEquals(setOf(today), vm.container.stateFlow.value.completedDates)

        vm.onAddTaskClicked().join()
        // The free user cannot add another open task, so the view model emits the paywall side
        // effect, which is read with the same 20-second limit.
        assertEquals(DailyTasksSideEffect.Paywall, withTimeout(20_000) { vm.container.sideEffectFlow.first() })
    }
}

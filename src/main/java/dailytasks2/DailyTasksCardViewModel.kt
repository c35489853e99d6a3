/*
 * Drives the daily tasks card through an Orbit container: on creation it seeds default task
 * series, catches up task instances and prunes them for today, in that order. Each date selection
 * records the date, then asynchronously loads the start date and that day's tasks and reduces them
 * into visibility, counts and a screen source. Click handlers log an analytics event tagged with
 * the current source and emit a navigation effect, with adding tasks gated behind premium.
 */
package dailytasks2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost
import app.onboarding4.GetProfileUseCase
import dailytask.interactor.CatchUpTaskInstancesUseCase
import dailytask.interactor.GetDailyTasksStartDateUseCase
import dailytask.interactor.GetDayTasksUseCase
import dailytask.interactor.PruneTaskInstancesUseCase
import dailytask.interactor.SeedDefaultTaskSeriesUseCase
import dailytasks.model.DailyTaskType
import dailytasks.model.DayTask
import selfcare.mvi.createStore
import org.threeten.bp.LocalDate
import dailytaskevents.AddTaskEvent
import dailytaskevents.MainScreenType
import dailytaskevents.TasksClickedEvent

class DailyTasksCardViewModel(
    private val seedDefaultTaskSeriesUseCase: SeedDefaultTaskSeriesUseCase,
    private val catchUpTaskInstancesUseCase: CatchUpTaskInstancesUseCase,
    private val pruneTaskInstancesUseCase: PruneTaskInstancesUseCase,
    private val getDayTasksUseCase: GetDayTasksUseCase,
    private val getDailyTasksStartDateUseCase: GetDailyTasksStartDateUseCase,
    private val defaultTaskNames: Map<DailyTaskType, String>,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : ViewModel(),
    ContainerHost<DailyTasksCardState, DailyTasksCardEffect> {

    /**
     * The three onCreate calls run in sequence with the same today value, so catch-up follows
     * seeding and pruning follows catch-up; their results are not inspected.
     */
    override val container = createStore<DailyTasksCardState, DailyTasksCardEffect>(
        initialState = DailyTasksCardState(),
        onCreate = {
            val today = LocalDate.now()
            seedDefaultTaskSeriesUseCase(
                SeedDefaultTaskSeriesUseCase.Param(
                    names = defaultTaskNames,
                    today = today
                )
            )
            catchUpTaskInstancesUseCase(today)
            pruneTaskInstancesUseCase(today)
        }
    )

    @Volatile
    private var selectedDate: LocalDate? = null

    /**
     * Loads may finish out of order; each reducer drops a result whose date no longer equals
     * selectedDate, so only the newest selection changes state.
     */
    fun onDateSelected(date: LocalDate) {
        selectedDate = date
        intent {
            val startDate = getDailyTasksStartDateUseCase(Unit).getOrNull()
            // A missing or failed start-date lookup, or a date before the start, hides the card:
            // with a start on the 10th, selecting the 9th hides it while the counts keep their
            // previous values.
            if (startDate == null || date.isBefore(startDate)) {
                reduce { resetCounts(date, state) }
                return@intent
            }

            val tasksResult = getDayTasksUseCase(date)
            // A failed load counts as an empty day, so the card still shows, with 0 of 0 done.
            val tasks = tasksResult.getOrNull() ?: emptyList()
            reduce { applyDateSelection(date, tasks, state) }
        }
    }

    fun onTasksClicked() = intent {
        // state.source comes from the last applied date selection and defaults to today's screen.
        trackEventUseCase.trackWithDefault(TasksClickedEvent(state.source), null)
        postSideEffect(DailyTasksCardEffect.OpenTasks)
    }

    fun onAddTaskClicked() = intent {
        trackEventUseCase.trackWithDefault(AddTaskEvent(state.source), null)
        val profile = getProfileUseCase.execute(null, null)
        // A null or non-premium profile leads to the paywall; only premium users go straight to
        // tasks.
        if (profile?.isPremium == true) {
            postSideEffect(DailyTasksCardEffect.OpenTasks)
        } else {
            postSideEffect(DailyTasksCardEffect.OpenPayWall)
        }
    }

    private fun resetCounts(date: LocalDate, state: DailyTasksCardState): DailyTasksCardState {
        // Ignore results from outdated requests to avoid overriding newer state.
        if (selectedDate != date) return state
        return state.copy(isVisible = false)
    }

    private fun applyDateSelection(
        date: LocalDate,
        tasks: List<DayTask>,
        state: DailyTasksCardState
    ): DailyTasksCardState {
        // Ignore results from outdated requests to avoid overriding newer state.
        if (selectedDate != date) return state
        val today = LocalDate.now()
        // For three tasks with two completed instances this yields totalCount 3 and completedCount
        // 2.
        return state.copy(
            isVisible = true,
            isFutureDate = date.isAfter(today),
            totalCount = tasks.size,
            completedCount = tasks.count { it.instance.isCompleted },
            source = mainScreenForDate(date)
        )
    }

    /**
     * Compares against the current system date; a date equal to today falls through to
     * TODAY_MAIN_SCREEN.
     */
    private fun mainScreenForDate(date: LocalDate): MainScreenType {
        val today = LocalDate.now()
        return when {
            date.isAfter(today) -> MainScreenType.FUTURE_MAIN_SCREEN
            date.isBefore(today) -> MainScreenType.PAST_MAIN_SCREEN
            else -> MainScreenType.TODAY_MAIN_SCREEN
        }
    }
}

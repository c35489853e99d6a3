/*
 * Drives a daily task screen through an Orbit container: state changes go through reduce, and
 * one-off actions (close, paywall, add, edit, delete confirmation, all-done) go out as side
 * effects. On creation the container loads today: it catches up task instances, reads the date
 * range and the day's tasks, and sets up the state. Most task-changing intents capture state.date,
 * call a use case, reload the day's tasks and apply them through reduceForDay, which drops the
 * result if the shown day changed meanwhile. selectedDate is written synchronously so that quick
 * day switches can discard stale loads. completedDates holds the days whose tasks are all done.
 */
package app.dailytasks2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cycle4.GetDaysOfCyclesWeekUseCase
import app.onboarding4.GetProfileUseCase
import analytics.TrackEventUseCase
import analytics.events.AddTaskEvent
import analytics.events.AddTaskSource
import analytics.events.AllTasksCompletedEvent
import analytics.events.AnalyticsTaskScope
import analytics.events.TaskDeletedEvent
import dailytasks.model.DayTask
import dailytasks.model.EditScope
import dailytask.interactor.CatchUpTaskInstancesUseCase
import dailytask.interactor.DeleteTaskUseCase
import dailytask.interactor.GetDailyTasksDateRangeUseCase
import dailytask.interactor.GetDayTasksUseCase
import dailytask.interactor.GetDaysWithAllTasksCompletedUseCase
import dailytask.interactor.MarkTaskInstanceCompletedUseCase
import dailytask.interactor.MultipleOpenTasksUseCase
import dailytask.interactor.ReorderTasksUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.LocalDate

class DailyTasksViewModel(
    private val catchUpTaskInstancesUseCase: CatchUpTaskInstancesUseCase,
    private val getDayTasksUseCase: GetDayTasksUseCase,
    private val markTaskInstanceCompletedUseCase: MarkTaskInstanceCompletedUseCase,
    private val canCompleteTaskUseCase: MultipleOpenTasksUseCase,
    private val deleteTaskUseCase: DeleteTaskUseCase,
    private val reorderTasksUseCase: ReorderTasksUseCase,
    private val getDailyTasksDateRangeUseCase: GetDailyTasksDateRangeUseCase,
    private val getDaysWithAllTasksCompletedUseCase: GetDaysWithAllTasksCompletedUseCase,
    private val getDaysOfCyclesWeekUseCase: GetDaysOfCyclesWeekUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
) : ViewModel(),
    ContainerHost<DailyTasksState, DailyTasksSideEffect> {

    // The day currently in focus. Separate from `container.state.date` so that
    // a rapid sequence of day switches cannot race a stale async load onto the
    // latest selection — a day-selection load re-verifies this value before replacing tasks.
    @Volatile
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * onCreate fills the default DailyTasksState through loadToday; until that reduce runs, the
     * state keeps its constructor defaults.
     */
    override val container: Container<DailyTasksState, DailyTasksSideEffect> =
        container(
            initialState = DailyTasksState(),
            onCreate = {
                loadToday()
            },
        )

    /**
     * A null profile counts as non-premium, so every action gated by this check then ends at the
     * paywall.
     */
    private fun checkPremiumUser(): Boolean {
        val profile = getProfileUseCase.execute(null, null) ?: return false
        return profile.isPremium()
    }

    /**
     * The when is exhaustive over EditScope, so a new scope value will not compile until it is
     * mapped here; THIS_DAY is reported as THIS_TASK.
     */
    private fun EditScope.toAnalyticsType() = when (this) {
        EditScope.THIS_DAY -> AnalyticsTaskScope.THIS_TASK
        EditScope.THIS_AND_FOLLOWING -> AnalyticsTaskScope.THIS_AND_FOLLOWING
        EditScope.ALL -> AnalyticsTaskScope.ALL
    }

    /**
     * A failed Result and a null list both become an empty list, so a failed load looks like a day
     * with no tasks; computeCompletedDays then removes that date from completedDates.
     */
    private suspend fun loadTasks(date: LocalDate) = getDayTasksUseCase.execute(date).getOrNull().orEmpty()

    /**
     * selectedDate is reset before any suspension so a later onDaySelected compares against today.
     * Catch-up runs before the range and task reads so they see whatever it writes. The reduce
     * clears movingTaskIds and leaves completedDates as it was.
     */
    private suspend fun Syntax<DailyTasksState, DailyTasksSideEffect>.loadToday() {
        val today = LocalDate.now()
        selectedDate = today
        catchUpTaskInstancesUseCase.execute(today)
        // If the range lookup fails, the range shrinks to the single day today..today.
        val range = getDailyTasksDateRangeUseCase.execute(today).getOrNull() ?: (today..today)
        val tasks = loadTasks(today)
        reduce {
            state.copy(
                today = today,
                date = today,
                dateRange = range,
                tasks = tasks,
                isLoaded = true,
                movingTaskIds = emptySet(),
            )
        }
    }

    /**
     * onTaskMoved leaves isReorderPending true when its last reduceForDay is skipped because the
     * day changed; this reset clears it.
     */
    fun onScreenReset() = intent {
        reduce { state.copy(isReorderPending = false) }
    }

    fun onCloseRequested() = intent {
        postSideEffect(DailyTasksSideEffect.Close)
    }

    fun onActiveSectionToggled() = intent {
        reduce { state.copy(isActiveSectionExpanded = !state.isActiveSectionExpanded) }
    }

    fun onCompletedSectionToggled() = intent {
        reduce { state.copy(isCompletedSectionExpanded = !state.isCompletedSectionExpanded) }
    }

    /**
     * The event is tracked before the premium check, so non-premium users who end at the paywall
     * are counted too.
     */
    fun onAddTaskClicked() = intent {
        trackEventUseCase.trackWithDefault(AddTaskEvent(AddTaskSource.TASK_PAGE), null)

        if (!checkPremiumUser()) {
            postSideEffect(DailyTasksSideEffect.Paywall)
            return@intent
        }

        postSideEffect(DailyTasksSideEffect.AddTask(state.date))
    }

    fun onConceptionPlanOpened() = intent {
        reduce { state.copy(showConceptionPlanDialog = false) }
    }

    fun onTaskListClosed() = intent {
        reduce { state.copy(showTaskListDialog = false) }
    }

    /**
     * The side effect fires only on a change from not-all-done to all-done. Example: wasPlanned
     * false, and the reload gives two tasks that are both completed, so the event is tracked once;
     * closing again with the same tasks sends nothing. No event fires when the day changed before
     * the reduce.
     */
    fun onConceptionPlanClosed() = intent {
        val date = state.date
        val wasPlanned = state.allTasksCompleted
        val tasks = loadTasks(date)
        // True only when the day has tasks and every one of them is completed.
        val isNowPlanned = tasks.isNotEmpty() && tasks.all { it.instance.isCompleted }
        val applied = reduceForDay(date) {
            copy(
                completedDates = if (isNowPlanned) completedDates + date else completedDates - date,
                tasks = tasks,
            )
        }
        if (!applied) return@intent
        if (!wasPlanned && isNowPlanned) {
            trackEventUseCase.trackWithDefault(AllTasksCompletedEvent(), null)
            postSideEffect(DailyTasksSideEffect.AllTasksCompleted)
        }
    }

    /**
     * This is not an intent, so the equality check and the write of selectedDate happen at once on
     * the caller's thread. Example: select A, then B; if A's load finishes last, selectedDate is B
     * ≠ A, and the state is left unchanged. Selecting the day already selected does nothing.
     */
    fun onDaySelected(date: LocalDate) {
        if (date == selectedDate) return
        selectedDate = date
        intent {
            val tasks = loadTasks(date)
            reduce {
                if (selectedDate != date) {
                    state
                } else {
                    state.copy(date = date, tasks = tasks, movingTaskIds = emptySet())
                }
            }
        }
    }

    /**
     * Handles a screen that comes back after midnight: state.today is yesterday, so everything is
     * reloaded for the new date.
     */
    fun onScreenStarted() = intent {
        // If the day changed while the screen was away, reload everything for the new today.
        if (state.today == LocalDate.now()) return@intent
        loadToday()
    }

    /**
     * The toggle is dropped when canCompleteTaskUseCase rejects it for the current list. The date
     * is taken before the write so the reload and the reduce target the day the user acted on.
     */
    fun onTaskCompletionChanged(task: DayTask, isCompleted: Boolean) = intent {
        if (!canCompleteTask(task, state.tasks)) return@intent
        val date = state.date
        markTaskInstanceCompletedUseCase.execute(MarkTaskInstanceCompletedUseCase.Param(task.instance, isCompleted))
        val tasks = loadTasks(date)
        val applied = reduceForDay(date) {
            copy(
                completedDates = computeCompletedDays(this, tasks),
                tasks = tasks,
                movingTaskIds = movingTaskIds + task.instance.id,
            )
        }
        // The id stays in movingTaskIds for 500 ms before it is removed. It is only
        // scheduled when the reload landed on the same day.
        if (applied) scheduleSectionMove(task.instance.id)
    }

    fun onTaskSelected(task: DayTask) = intent {
        if (!checkPremiumUser()) {
            postSideEffect(DailyTasksSideEffect.Paywall)
            return@intent
        }

        postSideEffect(DailyTasksSideEffect.EditTask(task))
    }

    /**
     * Returns the Job so a caller can wait for the reload to finish.
     */
    fun onTaskCreated(): Job = intent {
        val date = state.date
        val tasks = loadTasks(date)
        reduceForDay(date) { copy(completedDates = computeCompletedDays(this, tasks), tasks = tasks) }
    }

    fun onTaskDeleteClicked(task: DayTask) = intent {
        if (!checkPremiumUser()) {
            postSideEffect(DailyTasksSideEffect.Paywall)
            return@intent
        }

        // Repeating tasks go out as ConfirmDelete so a scope can be chosen and passed back through
        // onTaskDeleted; one-off tasks are deleted at once with THIS_DAY.
        if (task.isRepeating) {
            postSideEffect(DailyTasksSideEffect.ConfirmDelete(task))
            return@intent
        }

        val date = state.date
        val tasks = deleteTaskInternal(task, EditScope.THIS_DAY, date)
        reduceForDay(date) { copy(completedDates = computeCompletedDays(this, tasks), tasks = tasks) }
    }

    /**
     * No premium check here; the premium check happens in onTaskDeleteClicked before ConfirmDelete
     * is sent.
     */
    fun onTaskDeleted(task: DayTask, scope: EditScope) = intent {
        val date = state.date
        val tasks = deleteTaskInternal(task, scope, date)
        reduceForDay(date) { copy(completedDates = computeCompletedDays(this, tasks), tasks = tasks) }
    }

    /**
     * The list is reordered in state first, then persisted, then replaced by a reload. Example:
     * [A,B,C] with C dropped between A and B gives otherTasks [A,B]; A is at 0, so index 1 gives
     * [A,C,B]. A previousTask that is not found gives -1 + 1 = 0; a missing nextTask gives -1,
     * coerced to 0.
     */
    fun onTaskMoved(task: DayTask, previousTask: DayTask?, nextTask: DayTask?) = intent {
        val date = state.date
        // Move the task locally first so the list reflects the drop right away.
        val applied = reduceForDay(date) {
            val otherTasks = tasks.filter { it.instance.id != task.instance.id }
            val index = when {
                previousTask != null ->
                    otherTasks.indexOfFirst { it.instance.id == previousTask.instance.id } + 1
                nextTask != null ->
                    otherTasks.indexOfFirst { it.instance.id == nextTask.instance.id }.coerceAtLeast(0)
                else -> 0
            }
            val reordered = otherTasks.toMutableList()
            reordered.add(index.coerceIn(0, otherTasks.size), task)
            copy(tasks = reordered, isReorderPending = true)
        }
        if (!applied) return@intent
        // The reorder is keyed by seriesId, not by instance id, and it only runs if the day was
        // unchanged.
        reorderTasksUseCase.execute(
            ReorderTasksUseCase.Param(
                task.instance.seriesId,
                previousTask?.instance?.seriesId,
                nextTask?.instance?.seriesId,
            ),
        )
        val tasks = loadTasks(date)
        reduceForDay(date) { copy(tasks = tasks, isReorderPending = false) }
    }

    /**
     * state.today is read inside the intent, and the day switch itself runs as a separate intent
     * started by onDaySelected.
     */
    fun onTodayRequested() = intent {
        onDaySelected(state.today)
    }

    /**
     * When the cycle lookup fails, neither field changes. Completed days are requested for
     * weekStart through weekStart plus 6 and replace completedDates, so entries outside that week
     * are dropped.
     */
    fun onWeekStartChanged(weekStart: LocalDate) = intent {
        val cycleDays = getDaysOfCyclesWeekUseCase.executeForResult(GetDaysOfCyclesWeekUseCase.WeekSelection.Current(weekStart)).getOrNull() ?: return@intent
        val completedDates = getDaysWithAllTasksCompletedUseCase.execute(GetDaysWithAllTasksCompletedUseCase.Param(weekStart, weekStart.plusDays(6))).getOrNull().orEmpty()
        reduce { state.copy(cycleDays = cycleDays, completedDates = completedDates) }
    }

    /**
     * The coroutine runs on viewModelScope, so it is cancelled when the ViewModel is cleared. The
     * id is a set member, so toggling the same task twice within 500 ms lets the first timer
     * remove it early.
     */
    private fun scheduleSectionMove(reminderId: Int) {
        viewModelScope.launch {
            delay(500)
            catchUpInstance(reminderId)
        }
    }

    private fun catchUpInstance(reminderId: Int) = intent {
        reduce { state.copy(movingTaskIds = state.movingTaskIds - reminderId) }
    }

    private fun canCompleteTask(task: DayTask, dayTasks: List<DayTask>): Boolean =
        canCompleteTaskUseCase.execute(MultipleOpenTasksUseCase.Param(dayTasks, task), false)

    /**
     * Example: completedDates {Mon}, date Tue, every task done gives {Mon, Tue}; an empty list or
     * any open task gives {Mon}.
     */
    private fun computeCompletedDays(state: DailyTasksState, tasks: List<DayTask>): Set<LocalDate> =
        if (tasks.isEmpty()) state.completedDates - state.date
        else {
            val allDone = tasks.all { it.instance.isCompleted }
            if (allDone) state.completedDates + state.date
            else state.completedDates - state.date
        }

    // Deletes the task in the given scope, tracks it and returns the reloaded tasks of the day.
    private suspend fun deleteTaskInternal(task: DayTask, scope: EditScope, date: LocalDate): List<DayTask> {
        // The delete runs first, then tracking, then a reload of the given date.
        deleteTaskUseCase.execute(DeleteTaskUseCase.Param(task.instance, scope))
        trackEventUseCase.trackWithDefault(TaskDeletedEvent(scope.toAnalyticsType()), null)
        return loadTasks(date)
    }

    /**
     * Applies [update] to the container only if the current state is still for [date].
     * Returns true when the update was applied, false when a rapid selection change
     * has superseded this load — callers can short-circuit follow-up work accordingly.
     */
    private suspend fun Syntax<DailyTasksState, DailyTasksSideEffect>.reduceForDay(
        date: LocalDate,
        update: DailyTasksState.() -> DailyTasksState,
    ): Boolean {
        // The date check and the update share one reduce block, so the date that is compared is
        // the one the update is applied to; applied is read only after reduce returns.
        var applied = false
        reduce {
            applied = state.date == date
            if (applied) {
                state.update()
            } else {
                state
            }
        }
        return applied
    }
}

/*
 * Immutable state for a day's task screen, holding the viewed date, today's date and loaded tasks
 * alongside UI flags. When no dates are passed, both default to the current date at construction,
 * and the range spans that single day. Every derived getter recomputes from these fields on each
 * access.
 */
package app.dailytasks2

import app.cycle3.CycleDay
import dailytasks.model.DayTask
import org.threeten.bp.LocalDate

data class DailyTasksState(
    val today: LocalDate = LocalDate.now(),
    val date: LocalDate = today,
    val dateRange: ClosedRange<LocalDate> = today..today,
    val cycleDays: Map<LocalDate, CycleDay?> = emptyMap(),
    val completedDates: Set<LocalDate> = emptySet(),
    val tasks: List<DayTask> = emptyList(),
    val isLoaded: Boolean = false,
    val isActiveSectionExpanded: Boolean = true,
    val isCompletedSectionExpanded: Boolean = true,
    val movingTaskIds: Set<Int> = emptySet(),
    val isReorderPending: Boolean = false,
    val showConceptionPlanDialog: Boolean = false,
    val showTaskListDialog: Boolean = false
) {
    val isDateInFuture: Boolean get() = date.isAfter(today)

    val isDateToday: Boolean get() = date == today

    val isDateNotInFuture: Boolean get() = !isDateInFuture

    val isDateNotBeforeToday: Boolean get() = !date.isBefore(today)

    val completedCount: Int get() = tasks.count { it.instance.isCompleted }
    val totalTaskCount: Int get() = tasks.size

    /**
     * Sections follow the moving flag, but counts do not: a completed task whose id is in
     * movingTaskIds is listed as active yet still adds one to completedCount.
     */
    val completedTasks: List<DayTask> get() = tasks.filter { isInCompletedSection(it) }

    val activeTasks: List<DayTask> get() = tasks.filterNot { isInCompletedSection(it) }

    // A task that is being moved is shown in the section opposite to its completion state.
    private fun isInCompletedSection(task: DayTask): Boolean =
        task.instance.isCompleted != (task.instance.id in movingTaskIds)

    /**
     * An empty list yields false here, so an unloaded or empty day never reads as all done.
     */
    val allTasksCompleted: Boolean get() = tasks.isNotEmpty() && tasks.all { it.instance.isCompleted }

    val isLoadedAndEmpty: Boolean get() = isLoaded && tasks.isEmpty()
}

package app.dailytasks2

import dailytasks.model.DayTask
import org.threeten.bp.LocalDate

sealed interface DailyTasksSideEffect {

    data object Close : DailyTasksSideEffect

    data object Paywall : DailyTasksSideEffect

    data class AddTask(val date: LocalDate) : DailyTasksSideEffect

    data class EditTask(val task: DayTask) : DailyTasksSideEffect

    // Asks for the delete scope of a repeating task; the choice comes back through onTaskDeleted.
    data class ConfirmDelete(val task: DayTask) : DailyTasksSideEffect

    data object AllTasksCompleted : DailyTasksSideEffect
}

/*
 * Forwards a moved task with its new previous and next neighbours, either possibly null, to the
 * view model's move handler.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel
import dailytasks.model.DayTask

private class MoveTaskFunction(private val viewModel: DailyTasksViewModel) : (DayTask, DayTask?, DayTask?) -> Unit {
    override fun invoke(task: DayTask, previousTask: DayTask?, nextTask: DayTask?) {
        viewModel.onTaskMoved(task, previousTask, nextTask)
    }
}

/*
 * Turns a delete action on a DayTask into a call to the view model's delete handler.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel
import dailytasks.model.DayTask

private class DeleteTaskFunction(private val viewModel: DailyTasksViewModel) : (DayTask) -> Unit {
    override fun invoke(task: DayTask) {
        viewModel.onTaskDeleteClicked(task)
    }
}

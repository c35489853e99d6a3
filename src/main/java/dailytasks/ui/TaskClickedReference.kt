package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel
import dailytasks.model.DayTask

/**
 * Adapts the view model's onTaskSelected into a one-argument function value.
 */
private class TaskClickedReference(
    private val receiver: DailyTasksViewModel,
) : Function1<DayTask, Unit> {
    override fun invoke(p1: DayTask) {
        receiver.onTaskSelected(p1)
    }
}

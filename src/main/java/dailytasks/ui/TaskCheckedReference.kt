package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel
import dailytasks.model.DayTask

/**
 * Forwards each checkbox change to the view model's onTaskCompletionChanged.
 */
private class TaskCheckedReference(
    private val receiver: DailyTasksViewModel,
) : Function2<DayTask, Boolean, Unit> {
    override fun invoke(p1: DayTask, p2: Boolean) {
        receiver.onTaskCompletionChanged(p1, p2)
    }
}

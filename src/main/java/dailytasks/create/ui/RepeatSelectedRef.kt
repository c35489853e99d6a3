package dailytasks.create.ui

import app.createtask.CreateTaskViewModel
import dailytasks.model.RepeatType

// Adapts the view model's Job-returning handler to a Unit callback.
internal class RepeatSelectedRef(private val receiver: CreateTaskViewModel) : (RepeatType) -> Unit {
    /**
     * Forwards the repeat type unchanged. The returned value of onRepeatSelected is discarded.
     */
    override fun invoke(p1: RepeatType) {
        receiver.onRepeatSelected(p1)
    }
}

package dailytasks.create.ui

import app.createtask.CreateTaskViewModel

// Adapts the view model's Job-returning handler to a Unit callback.
internal class RepeatEndsSelectedRef(private val receiver: CreateTaskViewModel) : (Boolean) -> Unit {
    /**
     * Forwards the flag unchanged. The returned value of onRepeatEndsSelected is discarded.
     */
    override fun invoke(p1: Boolean) {
        receiver.onRepeatEndsSelected(p1)
    }
}

package dailytasks.create.ui

import app.createtask.CreateTaskViewModel

// Adapts the view model's Job-returning handler to a Unit callback.
internal class NameChangedRef(private val receiver: CreateTaskViewModel) : (String) -> Unit {
    /**
     * Forwards the text unchanged. The returned value of onNameChanged is discarded.
     */
    override fun invoke(p1: String) {
        receiver.onNameChanged(p1)
    }
}

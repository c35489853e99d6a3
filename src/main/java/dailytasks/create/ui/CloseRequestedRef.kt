package dailytasks.create.ui

import app.createtask.CreateTaskViewModel

// Adapts the view model's Job-returning handler to a Unit callback.
internal class CloseRequestedRef(private val receiver: CreateTaskViewModel) : () -> Unit {
    /**
     * Whatever onCloseRequested returns is dropped, so callers cannot await or cancel it.
     */
    override fun invoke() {
        receiver.onCloseRequested()
    }
}

package dailytasks.create.ui

import app.createtask.CreateTaskViewModel

// Adapts the view model's Job-returning handler to a Unit callback.
internal class CreateClickedRef(private val receiver: CreateTaskViewModel) : () -> Unit {
    /**
     * The result of onCreateClicked is dropped, so callers cannot await or cancel it.
     */
    override fun invoke() {
        receiver.onCreateClicked()
    }
}

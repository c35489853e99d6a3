package dailytasks.create.ui

import app.createtask.CreateTaskViewModel

// Adapts the view model's Job-returning handler to a Unit callback.
internal class DeleteClickedRef(private val receiver: CreateTaskViewModel) : () -> Unit {
    /**
     * The result of onDeleteClicked is dropped, so callers cannot await or cancel it.
     */
    override fun invoke() {
        receiver.onDeleteClicked()
    }
}

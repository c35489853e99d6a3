package dailytasks.create.ui

import app.createtask.CreateTaskViewModel

// Adapts the view model's Job-returning handler to a Unit callback.
internal class IconSelectedRef(private val receiver: CreateTaskViewModel) : (String) -> Unit {
    /**
     * Forwards the icon key unchanged. The returned value of onIconSelected is discarded.
     */
    override fun invoke(p1: String) {
        receiver.onIconSelected(p1)
    }
}

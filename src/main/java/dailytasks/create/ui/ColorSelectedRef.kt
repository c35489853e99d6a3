package dailytasks.create.ui

import app.createtask.CreateTaskViewModel

// Adapts the view model's Job-returning handler to a Unit callback.
internal class ColorSelectedRef(private val receiver: CreateTaskViewModel) : (String) -> Unit {
    /**
     * Forwards the colour key unchanged. The returned value of onColorSelected is discarded.
     */
    override fun invoke(p1: String) {
        receiver.onColorSelected(p1)
    }
}

package dailytasks.create.ui

import app.createtask.CreateTaskViewModel
import org.threeten.bp.LocalDate

// Adapts the view model's Job-returning handler to a Unit callback.
internal class DateSelectedRef(private val receiver: CreateTaskViewModel) : (LocalDate) -> Unit {
    /**
     * Forwards the picked date unchanged. The returned value of onDateSelected is discarded.
     */
    override fun invoke(p1: LocalDate) {
        receiver.onDateSelected(p1)
    }
}

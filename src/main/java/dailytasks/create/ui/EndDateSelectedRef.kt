package dailytasks.create.ui

import app.createtask.CreateTaskViewModel
import org.threeten.bp.LocalDate

// Adapts the view model's Job-returning handler to a Unit callback.
internal class EndDateSelectedRef(private val receiver: CreateTaskViewModel) : (LocalDate) -> Unit {
    /**
     * Forwards the end date unchanged. The returned value of onEndDateSelected is discarded.
     */
    override fun invoke(p1: LocalDate) {
        receiver.onEndDateSelected(p1)
    }
}

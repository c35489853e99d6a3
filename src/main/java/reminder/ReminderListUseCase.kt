package reminder

import app.experiments.DailyTasksAvailableUseCase
import reminders.Reminder
import reminders.ReminderOrder
import reminders.ReminderRepository
import io.reactivex.rxjava3.core.Single
import storage.ObservableUseCase

class ReminderListUseCase(
    private val reminderRepository: ReminderRepository,
    private val isDailyTasksAvailableUseCase: DailyTasksAvailableUseCase,
) : ObservableUseCase<Void, List<Reminder>>() {

    override fun doExecute(param: Void?): Single<List<Reminder>> {
        return reminderRepository.getReminders()
            .map { filterAndSort(it) }
            .flatMapIterable { it }
            .toList()
    }

    private fun filterAndSort(data: List<Reminder>): List<Reminder> {
        // Each id maps to its position in MANUAL, e.g. [5, 2] gives {5=0, 2=1}.
        val orderMap = ReminderOrder.MANUAL.withIndex().associate { it.value to it.index }
        // Reminder 28 is only listed when daily tasks are available
        return data.filter { reminder ->
            !(reminder.id == 28 && !isDailyTasksAvailable())
        }.sortedWith(ManualOrderComparator(orderMap))
    }

    private fun isDailyTasksAvailable(): Boolean {
        return isDailyTasksAvailableUseCase.executeOrDefault(Unit, false)
    }

    private class ManualOrderComparator(private val order: Map<Int, Int>) :
        Comparator<Reminder> {
        override fun compare(reminder1: Reminder, reminder2: Reminder): Int {
            // Ids not in ReminderOrder.MANUAL map to null, and compareValues ranks null lowest, so
            // unlisted reminders sort first.
            return compareValues(order[reminder1.id], order[reminder2.id])
        }
    }
}

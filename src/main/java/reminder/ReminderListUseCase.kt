/*
 * Loads the repository's reminders and hides version 28 unless daily tasks are available. It then
 * sorts the rest by each version's position in ReminderOrder.MANUAL.
 */
package reminder

import app.experiments.DailyTasksAvailableUseCase
import app.meta.SettingsBase as Reminder
import app.meta.ReminderConstants as ReminderOrder
import app.meta.ReminderRepository
import io.reactivex.Single
import storage.ObservableUseCase

class ReminderListUseCase(
    private val reminderRepository: ReminderRepository,
    private val isDailyTasksAvailableUseCase: DailyTasksAvailableUseCase,
) : ObservableUseCase<Void, List<Reminder>>() {

    override fun doExecute(param: Void?): Single<List<Reminder>> {
        // Flattening and collecting again with toList gives the filtered, sorted reminders as one
        // list emission.
        return reminderRepository.observeReminders()
            .map { filterAndSort(it) }
            .flattenAsObservable { it }
            .toList()
    }

    private fun filterAndSort(data: List<Reminder>): List<Reminder> {
        // Maps each version to its index in MANUAL, so a version listed third maps to 2.
        val orderMap = ReminderOrder.MANUAL.withIndex().associate { it.value to it.index }
        // Reminder 28 is only listed when daily tasks are available
        return data.filter { reminder ->
            !(reminder.version == 28 && !isDailyTasksAvailable())
        }.sortedWith(ManualOrderComparator(orderMap))
    }

    private fun isDailyTasksAvailable(): Boolean {
        // This is false whenever the check cannot produce a value.
        return isDailyTasksAvailableUseCase.executeOrDefault(Unit, false)
    }

    private class ManualOrderComparator(private val order: Map<Int, Int>) :
        Comparator<Reminder> {
        override fun compare(reminder1: Reminder, reminder2: Reminder): Int {
            // A version missing from MANUAL gives null, which compareValues ranks before every
            // index, so unlisted reminders sort first. sortedWith is stable, so equal ranks keep
            // their repository order.
            return compareValues(order[reminder1.version], order[reminder2.version])
        }
    }
}

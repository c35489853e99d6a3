/*
 * Loads the stored reminders as a Single and reorders them to follow the sequence of type values
 * in ReminderConstants.MANUAL.
 */
package app.reminder.interactor

import app.common.SingleValueUseCase
import app.meta.ReminderConstants
import app.meta.ReminderRepository
import app.meta.SettingsBase
import io.reactivex.Single

class ReminderListUseCase(private val reminderRepository: ReminderRepository) : SingleValueUseCase<Void?, List<SettingsBase>>() {
    override fun execute(param: Void?): Single<List<SettingsBase>> {
        // Flattening into single items and collecting them again with toList yields a Single
        // holding a new list in the same sorted order.
        return reminderRepository.observeReminders()
                .map { list: List<SettingsBase> -> sortByManualOrder(list) }
                .toObservable()
                .flatMapIterable { it: List<SettingsBase> -> it }
                .toList()
    }

    // Orders reminders by the position of their type in ReminderConstants.MANUAL.
    private fun sortByManualOrder(reminderList: List<SettingsBase>): List<SettingsBase> {
        val orderMap = mutableMapOf<Int, Int>()
        // Maps each MANUAL value to its index; if a value repeats, its last index wins.
        ReminderConstants.MANUAL.forEachIndexed { index, value ->
            orderMap[value] = index
        }

        return reminderList
                .sortedWith(ManualOrderComparator(orderMap))
    }

    private class ManualOrderComparator(private val map: Map<Int, Int>) : Comparator<SettingsBase> {
        override fun compare(o1: SettingsBase, o2: SettingsBase): Int {
            // A reminder whose version is absent from the map compares as null, and compareValues
            // puts nulls first, so such reminders sort ahead of listed ones.
            return compareValues(map[o1.version], map[o2.version])
        }

    }
}

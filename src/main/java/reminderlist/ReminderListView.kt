package reminderlist

import app.meta.SettingsBase
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The reminder list screen. Only the latest list is replayed on reattach; the open* calls each
 * start one settings screen and are not replayed.
 */
interface ReminderListView : MvpView {

    @AddToEndSingle
    fun showReminders(reminderEntities: List<SettingsBase>)

    @Skip
    fun openDailyTasksReminder()

    @Skip
    fun openOvulationReminder()

    @Skip
    fun openPeriodReminder()

    @Skip
    fun openPeriodEndReminder()

    @Skip
    fun openDelayReminder()

    @Skip
    fun openMultitimeReminder(reminderType: Int)

    @Skip
    fun openDradarioReminder()
}

/*
 * Moxy view contract for a reminder list screen.
 */
package reminder3

import app.meta.SettingsBase
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * Commands marked Skip are not replayed when the view reattaches.
 */
interface ReminderListView : MvpView {

    @Skip
    fun showContent()

    @Skip
    fun showLoading()

    @Skip
    fun hideLoading()

    @Skip
    fun showEmptyState()

    @Skip
    fun hideContent()

    @Skip
    fun showReminderTypePicker(reminderType: Int)

    /**
     * AddToEndSingle keeps only the latest list, which is replayed to a recreated view.
     */
    @AddToEndSingle
    fun showReminders(reminderEntities: List<SettingsBase>)
}

/*
 * Moxy view contract for reminder settings. Most commands replay their latest call on reattach,
 * but notifyReminderChanged is Skip and reaches only an attached view.
 */
package app.settings.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface ReminderSettingsView : MvpView {
    @AddToEndSingle
    fun showNotificationSettings()

    @AddToEndSingle
    fun setEditMode(isEditMode: Boolean)

    @AddToEndSingle
    fun setStartedState(isStarted: Boolean)

    @Skip
    fun notifyReminderChanged()

    @AddToEndSingle
    fun showReminderSaved()

    @AddToEndSingle
    fun setEditModeState(isEditMode: Boolean)
}

/*
 * Moxy view for the contraception reminder settings. The latest value of each setting is replayed
 * to a reattached view, while the close call runs once.
 */
package reminderview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ContraceptionReminderSettingsView : MvpView {

    @OneExecution
    fun closeWithResult(isChanged: Boolean)

    @AddToEndSingle
    fun setTitleForSource(isFromNotes: Boolean)

    @AddToEndSingle
    fun setDradarioMethod(methodPosition: Int)

    @AddToEndSingle
    fun showDradarioMethod(dradarioMethod: String)

    @AddToEndSingle
    fun setReminderActive(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun setNotificationsEnabled(isNotificationsEnabled: Boolean)
}

package take

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PillsReminderTakeView : MvpView {

    @AddToEndSingle
    fun setYesterdayVisible(isVisible: Boolean)

    /**
     * A null yesterday state means the yesterday pill is not offered.
     */
    @AddToEndSingle
    fun updatePillState(isTodayTaken: Boolean, isYesterdayTaken: Boolean?)

    @AddToEndSingle
    fun setSaveEnabled(isEnabled: Boolean)

    @OneExecution
    fun finishWithResult(isSaved: Boolean)
}

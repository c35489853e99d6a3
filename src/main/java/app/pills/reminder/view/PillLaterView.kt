package app.pills.reminder.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

/**
 * The "remind later" step of the pill dialog.
 */
interface PillLaterView : MvpView {

    /**
     * One-shot: reports LATER to the dialog's caller and closes the dialog.
     */
    @Skip
    fun close()
}

/*
 * View contract for a reminder screen; every setter uses AddToEndSingle, so Moxy keeps only each
 * command's latest call and replays it on reattach.
 */
package app.reminder4

import dradario.DradarioType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface ReminderView : MvpView {

    @AddToEndSingle
    fun setReminderTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setInsertionDate(date: LocalDate)

    @AddToEndSingle
    fun setNotificationText(text: String?)

    @AddToEndSingle
    fun setSpiralType(spiralType: DradarioType)

    @AddToEndSingle
    fun setUsageTerm(usageTerm: Int)
}

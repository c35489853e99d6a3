/*
 * Passes each entry of ReminderConstants.SALES, in order, to the listener's onIndexChanged;
 * execute delegates straight to sendSalesReminders and ignores its Unit argument.
 */
package promo.reminder

import app.meta.ChangeListener
import app.meta.ReminderConstants
import usecase.SafeUseCase

class SalesReminderAction(
    private val reminderService: ChangeListener
) : SafeUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        sendSalesReminders(param)
    }

    fun sendSalesReminders(param: Unit) {
        ReminderConstants.SALES.forEach { reminderService.onIndexChanged(it) }
    }

}

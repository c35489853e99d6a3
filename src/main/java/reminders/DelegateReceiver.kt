/*
 * Callback contract for receivers that accept an InsightReminderDelegate through receive.
 */
package reminders

import app.injection.members.InsightReminderDelegate

interface DelegateReceiver {
    fun receive(delegate: InsightReminderDelegate)
}

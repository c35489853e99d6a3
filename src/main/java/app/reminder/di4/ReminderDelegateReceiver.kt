/*
 * Lets a component be handed a CycleReportNotifier through attachDelegate.
 */
package app.reminder.di4

import app.injection4.CycleReportNotifier

interface ReminderDelegateReceiver {
    fun attachDelegate(delegate: CycleReportNotifier)
}

/*
 * Contract for supplying dependencies to the CycleReminderView passed to inject.
 */
package app.reminder.cycle

import app.reminder.cycle.ui.CycleReminderView

interface CycleSettingsInjector {
    fun inject(delegate: CycleReminderView)
}

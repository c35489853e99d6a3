/*
 * Declares a single injection entry point that receives a DelayReminderDelegate.
 */
package a80

import delay.reminder.DelayReminderDelegate

interface ModuleInjector {
    fun inject(delegate: DelayReminderDelegate)
}

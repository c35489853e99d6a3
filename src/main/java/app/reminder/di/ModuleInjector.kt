/*
 * Declares a single injection entry point that receives a WeightReminderDelegate.
 */
package app.reminder.di

import weight.reminder.WeightReminderDelegate

interface ModuleInjector {
    fun inject(delegate: WeightReminderDelegate)
}

/*
 * Injects dependencies into a ReminderDelegate through a single entry point.
 */
package app.reminder.di

import notification.reminder.ReminderDelegate

interface ReminderInjector {

    /**
     * Fills the given delegate's dependencies in place. It returns nothing.
     */
    fun inject(delegate: ReminderDelegate)
}

/*
 * Declares the hook through which a ReminderDelegate receives its dependencies.
 */
package notification.reminder.di

import notification.reminder.ReminderDelegate

interface NotificationDelegateInjector {
    fun inject(delegate: ReminderDelegate)
}

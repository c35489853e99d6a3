package app.reminder.di

import delegate.ReminderDelegate

interface ReminderInjector {

    /**
     * Fills dependencies into a ReminderDelegate that already exists.
     */
    fun inject(delegate: ReminderDelegate)
}

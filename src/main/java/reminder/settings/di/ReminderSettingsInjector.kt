package reminder.settings.di

import app.pcos.notification.RalreLioNotifier

/**
 * Members-injection hook that fills RalreLioNotifier's injected fields from the component.
 */
interface ReminderSettingsInjector {
    fun inject(delegate: RalreLioNotifier)
}

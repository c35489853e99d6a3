package reminder.settings.di

import app.pcos.notification.PcosNotifier

/**
 * Members-injection hook that fills PcosNotifier's injected fields from the component.
 */
interface ReminderSettingsInjector {
    fun inject(delegate: PcosNotifier)
}

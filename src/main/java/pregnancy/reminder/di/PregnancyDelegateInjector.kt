package pregnancy.reminder.di

import pregnancy.reminder.PregnancyReminderDelegate

/**
 * Members-injection hook that fills PregnancyReminderDelegate's injected fields from the component.
 */
interface PregnancyDelegateInjector {
    fun inject(pregnancyReminderDelegate: PregnancyReminderDelegate)
}

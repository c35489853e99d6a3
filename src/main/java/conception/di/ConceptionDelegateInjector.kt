package conception.di

import conception.ConceptionReminderDelegate

/**
 * Members-injection hook that fills ConceptionReminderDelegate's injected fields from the component.
 */
interface ConceptionDelegateInjector {
    fun inject(delegate: ConceptionReminderDelegate)
}

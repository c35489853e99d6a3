package reminder.trial.di

import reminder.trial.TrialEndsReminderDelegate

/**
 * TrialEndsReminderDelegate is the only type this interface declares an inject method for.
 */
interface TrialEndsReminderInjector {
    fun inject(delegate: TrialEndsReminderDelegate)
}

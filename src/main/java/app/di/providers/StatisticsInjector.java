package app.di.providers;

import pms.PMSReminderDelegate;

/**
 * Members-injection hook that fills PMSReminderDelegate's injected fields from the component.
 */
public interface StatisticsInjector {
    void inject(PMSReminderDelegate delegate);
}

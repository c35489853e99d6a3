package app.di.repository;

import preferences.PreferencesRepository;

import reminder.data.ReminderRepository;
import reminder.data.ReminderService;

import yh0.d_2;
import yh0.i_2;

public final class PreferencesRepositoryFactory implements d_2<PreferencesRepository> {
    /**
     * The ReminderService comes before the ReminderRepository, matching the parameter order of
     * providePreferencesSource.
     */
    public static PreferencesRepository providePreferencesRepository(DataModule dataModule, ReminderService reminderService, ReminderRepository reminderSource) {
        return i_2.f(dataModule.providePreferencesSource(reminderService, reminderSource));
    }
}

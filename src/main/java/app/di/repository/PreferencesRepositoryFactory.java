/*
 * Static Dagger provide method that builds a PreferencesRepository from a ReminderService and a
 * ReminderRepository through DataModule.providePreferencesSource.
 */
package app.di.repository;

import preferences.PreferencesRepository;

import reminder.data.ReminderRepository;
import reminder.data.ReminderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesRepositoryFactory implements Factory<PreferencesRepository> {
    /**
     * A null from the module call becomes a NullPointerException through checkNotNullFromProvides.
     */
    public static PreferencesRepository providePreferencesRepository(DataModule dataModule, ReminderService reminderService, ReminderRepository reminderSource) {
        return Preconditions.checkNotNullFromProvides(dataModule.providePreferencesSource(reminderService, reminderSource));
    }
}

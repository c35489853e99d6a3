/*
 * Static Dagger provide method that turns a ReminderRepository into a ReminderByTypeUseCase
 * through DataModule.provideGetReminderUseCase and rejects a null result with a
 * NullPointerException.
 */
package app.di.repository;

import app.reminder.interactor.ReminderByTypeUseCase;
import reminder.data.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<ReminderByTypeUseCase> {
    public static ReminderByTypeUseCase provideStore(DataModule dataModule, ReminderRepository reminderSource) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideGetReminderUseCase(reminderSource));
    }
}

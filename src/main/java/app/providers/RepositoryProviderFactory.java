/*
 * Static helper that obtains a ReminderByTypeUseCase from ReminderUseCaseModule for a given
 * ReminderRepository, rejecting a null result with NullPointerException.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.meta.ReminderRepository;
import app.reminder.interactor.ReminderByTypeUseCase;

public final class RepositoryProviderFactory {


    public static ReminderByTypeUseCase provide(ReminderUseCaseModule module, ReminderRepository reminderRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideGetReminderUseCase(reminderRepository));
    }


}

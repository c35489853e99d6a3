/*
 * Static helper that asks ReminderModule for a ReminderByTypeUseCase built on a ReminderRepository
 * and throws if the module returns null.
 */
package app.providers.model;

import dagger.internal.Preconditions;
import app.meta.ReminderRepository;
import app.reminder.interactor.ReminderByTypeUseCase;

public final class ModelProviderFactory {
    public static ReminderByTypeUseCase provide(ReminderModule reminderModule, ReminderRepository reminderRepository) {
        return Preconditions.checkNotNullFromProvides(reminderModule.provideReminderInteractor(reminderRepository));
    }
}

/*
 * Dagger factory that yields a ReminderByTypeUseCase. Each get() fetches a ReminderRepository from
 * its provider and passes it to provideTracker, which calls PillModule.provideGetReminderUseCase.
 * Nothing is cached, so repeated get() calls ask the module each time, and a null from the module
 * throws in Preconditions.checkNotNullFromProvides.
 */
package privanor.di;

import app.meta.ReminderRepository;
import app.reminder.interactor.ReminderByTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackerFactory implements Factory<ReminderByTypeUseCase> {
    private final PillModule module;

    private final Provider<ReminderRepository> reminderRepositoryProvider;

    private TrackerFactory(PillModule module,
            Provider<ReminderRepository> reminderRepositoryProvider) {
        this.module = module;
        this.reminderRepositoryProvider = reminderRepositoryProvider;
    }

    @Override
    public ReminderByTypeUseCase get() {
        return provideTracker(module, reminderRepositoryProvider.get());
    }

    /**
     * The only way to build the factory, since the constructor is private.
     */
    public static TrackerFactory create(PillModule module,
            Provider<ReminderRepository> reminderRepositoryProvider) {
        return new TrackerFactory(module, reminderRepositoryProvider);
    }

    public static ReminderByTypeUseCase provideTracker(PillModule module,
            ReminderRepository reminderRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetReminderUseCase(reminderRepository));
    }
}

/*
 * Dagger factory that builds a SaveReminderUseCase from PillModule. The constructor is private, so
 * callers get the factory through create. Each get() pulls a fresh ReminderRepository and
 * TrackEventUseCase from the stored providers and passes them to provideCalendar, which calls
 * PillModule.provideSaveReminderUseCase. Nothing is cached here, so every get() asks the module
 * again, and a null from the module fails in Preconditions.checkNotNullFromProvides.
 */
package privanor.di;

import app.content2.TrackEventUseCase;
import app.meta.ReminderRepository;
import app.reminder.interactor.SaveReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalendarFactory implements Factory<SaveReminderUseCase> {
    private final PillModule module;

    private final Provider<ReminderRepository> reminderRepositoryProvider;

    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

    private CalendarFactory(PillModule module,
            Provider<ReminderRepository> reminderRepositoryProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider) {
        this.module = module;
        this.reminderRepositoryProvider = reminderRepositoryProvider;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    @Override
    public SaveReminderUseCase get() {
        return provideCalendar(module, reminderRepositoryProvider.get(), trackEventUseCaseProvider.get());
    }

    public static CalendarFactory create(PillModule module,
            Provider<ReminderRepository> reminderRepositoryProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider) {
        return new CalendarFactory(module, reminderRepositoryProvider, trackEventUseCaseProvider);
    }

    /**
     * Usable without a factory instance; the arguments go to the module method in the same order.
     */
    public static SaveReminderUseCase provideCalendar(PillModule module,
            ReminderRepository reminderRepository, TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideSaveReminderUseCase(reminderRepository, trackEventUseCase));
    }
}

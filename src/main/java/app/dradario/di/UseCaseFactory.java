/*
 * Produces a SaveReminderUseCase from a ReminderRepository and a TrackEventUseCase. On every call,
 * get reads both providers and passes them through the static provideUseCase to the module's
 * provideSaveReminderUseCase, which rejects a null result.
 */
package app.dradario.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.meta.ReminderRepository;
import app.reminder.interactor.SaveReminderUseCase;

public final class UseCaseFactory implements Factory<SaveReminderUseCase> {
    private final DradarioReminderModule module;

    private final Provider<ReminderRepository> repositoryProvider;

    /**
     * The TrackEventUseCase comes through a field called contextProvider, the same name the
     * presenter and settings factories use for this type.
     */
    private final Provider<TrackEventUseCase> contextProvider;

    private UseCaseFactory(DradarioReminderModule module, Provider<ReminderRepository> repositoryProvider,
            Provider<TrackEventUseCase> contextProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SaveReminderUseCase get() {
        return provideUseCase(module, repositoryProvider.get(), contextProvider.get());
    }

    public static UseCaseFactory create(DradarioReminderModule module,
            Provider<ReminderRepository> repositoryProvider, Provider<TrackEventUseCase> contextProvider) {
        return new UseCaseFactory(module, repositoryProvider, contextProvider);
    }

    /**
     * settingsService is the TrackEventUseCase and goes to the module second, after the
     * repository. A null return throws NullPointerException instead of being injected.
     */
    public static SaveReminderUseCase provideUseCase(DradarioReminderModule instance,
            ReminderRepository repository, TrackEventUseCase settingsService) {
        return Preconditions.checkNotNullFromProvides(instance.provideSaveReminderUseCase(repository, settingsService));
    }
}

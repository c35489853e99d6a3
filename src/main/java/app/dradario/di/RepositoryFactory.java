/*
 * Produces a ReminderByTypeUseCase. get takes one ReminderRepository from its provider on every
 * call and routes it through the static provideRepository to the module's
 * provideGetReminderUseCase, so each request goes through the module again.
 */
package app.dradario.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ReminderRepository;
import app.reminder.interactor.ReminderByTypeUseCase;

public final class RepositoryFactory implements Factory<ReminderByTypeUseCase> {
    private final DradarioReminderModule module;

    private final Provider<ReminderRepository> sourceProvider;

    private RepositoryFactory(DradarioReminderModule module,
            Provider<ReminderRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ReminderByTypeUseCase get() {
        return provideRepository(module, sourceProvider.get());
    }

    public static RepositoryFactory create(DradarioReminderModule module,
            Provider<ReminderRepository> sourceProvider) {
        return new RepositoryFactory(module, sourceProvider);
    }

    public static ReminderByTypeUseCase provideRepository(DradarioReminderModule instance,
            ReminderRepository source) {
        // A null from provideGetReminderUseCase raises NullPointerException at the moment the use
        // case is requested, rather than failing later where it is used.
        return Preconditions.checkNotNullFromProvides(instance.provideGetReminderUseCase(source));
    }
}

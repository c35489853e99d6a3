/*
 * Dagger factory that turns a ReminderRepository into a ReminderByTypeUseCase by calling the
 * module's provideGetReminderUseCase. The repository is fetched from its provider on each get.
 */
package app.di7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ReminderRepository;

import app.reminder.interactor.ReminderByTypeUseCase;

public final class ReminderRepositoryFactory implements Factory<ReminderByTypeUseCase> {
    private final MultitimeReminderModule module;
    private final Provider<ReminderRepository> dataSourceProvider;

    private ReminderRepositoryFactory(MultitimeReminderModule module, Provider<ReminderRepository> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ReminderRepositoryFactory create(MultitimeReminderModule module, Provider<ReminderRepository> dataSourceProvider) {
        return new ReminderRepositoryFactory(module, dataSourceProvider);
    }

    public static ReminderByTypeUseCase provide(MultitimeReminderModule module, ReminderRepository dataSource) {
        // checkNotNullFromProvides makes a null module result fail with a NullPointerException at
        // injection time.
        return Preconditions.checkNotNullFromProvides(module.provideGetReminderUseCase(dataSource));
    }

    @Override
    public ReminderByTypeUseCase get() {
        // Nothing is cached here: each call produces whatever the module returns for the current
        // repository instance.
        return provide(module, dataSourceProvider.get());
    }
}

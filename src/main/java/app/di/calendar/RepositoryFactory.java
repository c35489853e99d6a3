package app.di.calendar;

import session.usecase.SessionFetchAction;

import app.tags.question.SaveSyteRenAfterEditPeriodShownSessionUseCase;

import storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces SaveSyteRenAfterEditPeriodShownSessionUseCase. It uses the same two
 * inputs, Storage and SessionFetchAction, that ItemRepositoryFactory also uses.
 */
public final class RepositoryFactory implements Factory<SaveSyteRenAfterEditPeriodShownSessionUseCase> {
    private final EditModeModule module;
    private final Provider<Storage> settingsProvider;
    private final Provider<SessionFetchAction> cacheProvider;

    private RepositoryFactory(EditModeModule module, Provider<Storage> settingsProvider, Provider<SessionFetchAction> cacheProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RepositoryFactory create(EditModeModule module, Provider<Storage> settingsProvider, Provider<SessionFetchAction> cacheProvider) {
        return new RepositoryFactory(module, settingsProvider, cacheProvider);
    }

    public static SaveSyteRenAfterEditPeriodShownSessionUseCase provideRepository(EditModeModule module, Storage settings, SessionFetchAction cache) {
        // The module method takes Storage and then SessionFetchAction. The parameter named cache holds the
        // session source.
        return Preconditions.checkNotNullFromProvides(module.provideMarkSyteRenShownUseCase(settings, cache));
    }

    @Override
    public SaveSyteRenAfterEditPeriodShownSessionUseCase get() {
        return provideRepository(module, settingsProvider.get(), cacheProvider.get());
    }
}

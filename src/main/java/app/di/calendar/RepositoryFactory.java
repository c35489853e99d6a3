package app.di.calendar;

import session.usecase.SessionFetchAction;

import app.tags.question.SaveSyteRenAfterEditPeriodShownSessionUseCase;

import storage.Storage;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces SaveSyteRenAfterEditPeriodShownSessionUseCase. It uses the same two
 * inputs, Storage and SessionFetchAction, that ItemRepositoryFactory also uses.
 */
public final class RepositoryFactory implements d_2<SaveSyteRenAfterEditPeriodShownSessionUseCase> {
    private final EditModeModule module;
    private final j_2<Storage> settingsProvider;
    private final j_2<SessionFetchAction> cacheProvider;

    private RepositoryFactory(EditModeModule module, j_2<Storage> settingsProvider, j_2<SessionFetchAction> cacheProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RepositoryFactory create(EditModeModule module, j_2<Storage> settingsProvider, j_2<SessionFetchAction> cacheProvider) {
        return new RepositoryFactory(module, settingsProvider, cacheProvider);
    }

    public static SaveSyteRenAfterEditPeriodShownSessionUseCase provideRepository(EditModeModule module, Storage settings, SessionFetchAction cache) {
        // The module method takes Storage and then SessionFetchAction. The parameter named cache holds the
        // session source.
        return i_2.f(module.provideMarkSyteRenShownUseCase(settings, cache));
    }

    @Override
    public SaveSyteRenAfterEditPeriodShownSessionUseCase get() {
        return provideRepository(module, settingsProvider.get(), cacheProvider.get());
    }
}

/*
 * Supplies SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase: get resolves a Storage and a
 * SessionFetchAction, and provideRepository forwards them to
 * module.provideMarkQuestionSymptomsShownUseCase, throwing NullPointerException on a null result.
 * EditModePresenterFactory takes this type as its last input.
 */
package app.di.calendar;

import session.usecase.SessionFetchAction;

import app.tags.question.SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase;

import storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase. It uses the same two
 * inputs, Storage and SessionFetchAction, that ItemRepositoryFactory also uses.
 */
public final class RepositoryFactory implements Factory<SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase> {
    private final EditModeModule module;
    /**
     * settingsProvider yields Storage and cacheProvider yields SessionFetchAction, whatever their
     * names suggest.
     */
    private final Provider<Storage> settingsProvider;
    private final Provider<SessionFetchAction> cacheProvider;

    /**
     * Private; create is the sole entry and resolves nothing.
     */
    private RepositoryFactory(EditModeModule module, Provider<Storage> settingsProvider, Provider<SessionFetchAction> cacheProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RepositoryFactory create(EditModeModule module, Provider<Storage> settingsProvider, Provider<SessionFetchAction> cacheProvider) {
        return new RepositoryFactory(module, settingsProvider, cacheProvider);
    }

    public static SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase provideRepository(EditModeModule module, Storage settings, SessionFetchAction cache) {
        // The module method takes Storage and then SessionFetchAction. The parameter named cache holds the
        // session source.
        return Preconditions.checkNotNullFromProvides(module.provideMarkQuestionSymptomsShownUseCase(settings, cache));
    }

    /**
     * Both providers are asked on every call, Storage first, so reuse of the result depends on the
     * providers and the module.
     */
    @Override
    public SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase get() {
        return provideRepository(module, settingsProvider.get(), cacheProvider.get());
    }
}

/*
 * Dagger factory adapting AdModule.Companion.provideMarkAdShownUseCase to the Factory interface.
 * create keeps both providers unchanged. The static provideUseCase can be called directly with a
 * store and a session action, and get does the same with values freshly read from the providers.
 */
package app.di.viewmodel;

import app.ads.MarkAdShownUseCase;

import session.usecase.SessionFetchAction;

import app.common.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a MarkAdShownUseCase from two providers. Every get asks KeyValueStore first and then
 * SessionFetchAction, and builds a new use case from both.
 */
public final class MarkAdShownUseCaseProvider implements Factory<MarkAdShownUseCase> {

    private final Provider<KeyValueStore> repoProvider;

    private final Provider<SessionFetchAction> modelProvider;

    private MarkAdShownUseCaseProvider(Provider<KeyValueStore> repoProvider, Provider<SessionFetchAction> modelProvider) {
        this.repoProvider = repoProvider;
        this.modelProvider = modelProvider;
    }

    public static MarkAdShownUseCaseProvider create(Provider<KeyValueStore> repoProvider, Provider<SessionFetchAction> modelProvider) {
        return new MarkAdShownUseCaseProvider(repoProvider, modelProvider);
    }

    public static MarkAdShownUseCase provideUseCase(KeyValueStore repo, SessionFetchAction model) {
        // repo and model reach the module method in that order. A null result becomes a
        // NullPointerException through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideMarkAdShownUseCase(repo, model));
    }

    @Override
    public MarkAdShownUseCase get() {
        return provideUseCase(repoProvider.get(), modelProvider.get());
    }
}

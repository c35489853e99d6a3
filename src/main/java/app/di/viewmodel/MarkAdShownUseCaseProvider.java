package app.di.viewmodel;

import app.ads.MarkAdShownUseCase;

import session.usecase.SessionFetchAction;

import app.common.KeyValueStore;

/**
 * Builds a MarkAdShownUseCase from two providers. Every get asks KeyValueStore first and then
 * SessionFetchAction, and builds a new use case from both.
 */
public final class MarkAdShownUseCaseProvider implements yh0.d_2<MarkAdShownUseCase> {

    private final yh0.j_2<KeyValueStore> repoProvider;

    private final yh0.j_2<SessionFetchAction> modelProvider;

    private MarkAdShownUseCaseProvider(yh0.j_2<KeyValueStore> repoProvider, yh0.j_2<SessionFetchAction> modelProvider) {
        this.repoProvider = repoProvider;
        this.modelProvider = modelProvider;
    }

    public static MarkAdShownUseCaseProvider create(yh0.j_2<KeyValueStore> repoProvider, yh0.j_2<SessionFetchAction> modelProvider) {
        return new MarkAdShownUseCaseProvider(repoProvider, modelProvider);
    }

    public static MarkAdShownUseCase provideUseCase(KeyValueStore repo, SessionFetchAction model) {
        return yh0.i_2.f(AdModule.Companion.provideMarkAdShownUseCase(repo, model));
    }

    @Override
    public MarkAdShownUseCase get() {
        return provideUseCase(repoProvider.get(), modelProvider.get());
    }
}

package app.di.viewmodel;

import app.ads.MarkAdShownUseCase;

import app.session2.GetSession;

import storage.Storage;

/**
 * Builds a MarkAdShownUseCase from two providers. Every get asks Storage first and then
 * GetSession, and builds a new use case from both.
 */
public final class MarkAdShownUseCaseProvider implements yh0.d_2<MarkAdShownUseCase> {

    private final yh0.j_2<Storage> repoProvider;

    private final yh0.j_2<GetSession> modelProvider;

    private MarkAdShownUseCaseProvider(yh0.j_2<Storage> repoProvider, yh0.j_2<GetSession> modelProvider) {
        this.repoProvider = repoProvider;
        this.modelProvider = modelProvider;
    }

    public static MarkAdShownUseCaseProvider create(yh0.j_2<Storage> repoProvider, yh0.j_2<GetSession> modelProvider) {
        return new MarkAdShownUseCaseProvider(repoProvider, modelProvider);
    }

    public static MarkAdShownUseCase provideUseCase(Storage repo, GetSession model) {
        return yh0.i_2.f(AdModule.Companion.provideMarkAdShownUseCase(repo, model));
    }

    @Override
    public MarkAdShownUseCase get() {
        return provideUseCase(repoProvider.get(), modelProvider.get());
    }
}

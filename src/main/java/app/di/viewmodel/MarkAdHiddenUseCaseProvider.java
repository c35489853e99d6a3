package app.di.viewmodel;

import app.ads.MarkAdHiddenUseCase;

import storage.Storage;

/**
 * Builds a MarkAdHiddenUseCase from the Storage provider. Each get asks the provider again and
 * builds a new use case.
 */
public final class MarkAdHiddenUseCaseProvider implements yh0.d_2<MarkAdHiddenUseCase> {

    private final yh0.j_2<Storage> repoProvider;

    private MarkAdHiddenUseCaseProvider(yh0.j_2<Storage> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MarkAdHiddenUseCaseProvider create(yh0.j_2<Storage> repoProvider) {
        return new MarkAdHiddenUseCaseProvider(repoProvider);
    }

    public static MarkAdHiddenUseCase provideUseCase(Storage repo) {
        return yh0.i_2.f(AdModule.Companion.provideMarkAdHiddenUseCase(repo));
    }

    @Override
    public MarkAdHiddenUseCase get() {
        return provideUseCase(repoProvider.get());
    }
}

package app.di.viewmodel;

import ads.MarkAdClickedUseCase;

import storage.Storage;

/**
 * Builds a MarkAdClickedUseCase from the Storage provider. Each get asks the provider again and
 * builds a new use case.
 */
public final class MarkAdClickedUseCaseProvider implements yh0.d_2<MarkAdClickedUseCase> {

    private final yh0.j_2<Storage> repoProvider;

    private MarkAdClickedUseCaseProvider(yh0.j_2<Storage> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MarkAdClickedUseCaseProvider create(yh0.j_2<Storage> repoProvider) {
        return new MarkAdClickedUseCaseProvider(repoProvider);
    }

    public static MarkAdClickedUseCase provideUseCase(Storage repo) {
        return yh0.i_2.f(AdModule.Companion.provideMarkAdClickedUseCase(repo));
    }

    @Override
    public MarkAdClickedUseCase get() {
        return provideUseCase(repoProvider.get());
    }
}

package app.di.viewmodel;

import app.ads.RecordAdClickUseCase;

import storage.Storage;

/**
 * Builds a RecordAdClickUseCase from the Storage provider. Each get asks the provider again and
 * builds a new use case.
 */
public final class MarkAdClickedUseCaseProvider implements yh0.d_2<RecordAdClickUseCase> {

    private final yh0.j_2<Storage> repoProvider;

    private MarkAdClickedUseCaseProvider(yh0.j_2<Storage> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MarkAdClickedUseCaseProvider create(yh0.j_2<Storage> repoProvider) {
        return new MarkAdClickedUseCaseProvider(repoProvider);
    }

    public static RecordAdClickUseCase provideUseCase(Storage repo) {
        return yh0.i_2.f(AdModule.Companion.provideMarkAdClickedUseCase(repo));
    }

    @Override
    public RecordAdClickUseCase get() {
        return provideUseCase(repoProvider.get());
    }
}

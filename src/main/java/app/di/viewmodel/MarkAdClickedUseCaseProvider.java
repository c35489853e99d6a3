package app.di.viewmodel;

import app.ads.RecordAdClickUseCase;

import app.common.KeyValueStore;

/**
 * Builds a RecordAdClickUseCase from the KeyValueStore provider. Each get asks the provider again and
 * builds a new use case.
 */
public final class MarkAdClickedUseCaseProvider implements yh0.d_2<RecordAdClickUseCase> {

    private final yh0.j_2<KeyValueStore> repoProvider;

    private MarkAdClickedUseCaseProvider(yh0.j_2<KeyValueStore> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MarkAdClickedUseCaseProvider create(yh0.j_2<KeyValueStore> repoProvider) {
        return new MarkAdClickedUseCaseProvider(repoProvider);
    }

    public static RecordAdClickUseCase provideUseCase(KeyValueStore repo) {
        return yh0.i_2.f(AdModule.Companion.provideMarkAdClickedUseCase(repo));
    }

    @Override
    public RecordAdClickUseCase get() {
        return provideUseCase(repoProvider.get());
    }
}

package app.di.viewmodel;

import app.ads.MarkAdHiddenUseCase;

import app.common.KeyValueStore;

/**
 * Builds a MarkAdHiddenUseCase from the KeyValueStore provider. Each get asks the provider again and
 * builds a new use case.
 */
public final class MarkAdHiddenUseCaseProvider implements yh0.d_2<MarkAdHiddenUseCase> {

    private final yh0.j_2<KeyValueStore> repoProvider;

    private MarkAdHiddenUseCaseProvider(yh0.j_2<KeyValueStore> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MarkAdHiddenUseCaseProvider create(yh0.j_2<KeyValueStore> repoProvider) {
        return new MarkAdHiddenUseCaseProvider(repoProvider);
    }

    public static MarkAdHiddenUseCase provideUseCase(KeyValueStore repo) {
        return yh0.i_2.f(AdModule.Companion.provideMarkAdHiddenUseCase(repo));
    }

    @Override
    public MarkAdHiddenUseCase get() {
        return provideUseCase(repoProvider.get());
    }
}

/*
 * Dagger factory adapting one module method to the Factory interface. create stores a provider.
 * get reads it and calls the static provideUseCase, which delegates to
 * AdModule.Companion.provideMarkAdHiddenUseCase.
 */
package app.di.viewmodel;

import app.ads.MarkAdHiddenUseCase;

import app.common.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a MarkAdHiddenUseCase from the KeyValueStore provider. Each get asks the provider again and
 * builds a new use case.
 */
public final class MarkAdHiddenUseCaseProvider implements Factory<MarkAdHiddenUseCase> {

    private final Provider<KeyValueStore> repoProvider;

    private MarkAdHiddenUseCaseProvider(Provider<KeyValueStore> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MarkAdHiddenUseCaseProvider create(Provider<KeyValueStore> repoProvider) {
        return new MarkAdHiddenUseCaseProvider(repoProvider);
    }

    public static MarkAdHiddenUseCase provideUseCase(KeyValueStore repo) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so get
        // either returns a use case or throws.
        return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideMarkAdHiddenUseCase(repo));
    }

    @Override
    public MarkAdHiddenUseCase get() {
        return provideUseCase(repoProvider.get());
    }
}

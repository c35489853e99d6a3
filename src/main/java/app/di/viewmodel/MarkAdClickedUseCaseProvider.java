/*
 * Dagger factory adapting one module method to the Factory interface. create stores a provider.
 * get reads it and calls the static provideUseCase, which delegates to
 * AdModule.Companion.provideMarkAdClickedUseCase.
 */
package app.di.viewmodel;

import app.ads.RecordAdClickUseCase;

import app.common.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a RecordAdClickUseCase from the KeyValueStore provider. Each get asks the provider again and
 * builds a new use case.
 */
public final class MarkAdClickedUseCaseProvider implements Factory<RecordAdClickUseCase> {

    private final Provider<KeyValueStore> repoProvider;

    private MarkAdClickedUseCaseProvider(Provider<KeyValueStore> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MarkAdClickedUseCaseProvider create(Provider<KeyValueStore> repoProvider) {
        return new MarkAdClickedUseCaseProvider(repoProvider);
    }

    public static RecordAdClickUseCase provideUseCase(KeyValueStore repo) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so get
        // either returns a use case or throws.
        return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideMarkAdClickedUseCase(repo));
    }

    @Override
    public RecordAdClickUseCase get() {
        return provideUseCase(repoProvider.get());
    }
}

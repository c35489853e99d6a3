/*
 * Lets the graph obtain a CheckPassUseCase on demand. get resolves the DradarioHolder provider and
 * routes through the static provideCheckPass, so a direct static call and a factory call run the
 * same module method and null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dradario.DradarioHolder;
import device.sync.CheckPassUseCase;

/**
 * Supplies CheckPassUseCase from AppModule.provideCheckPassUseCase, built on a
 * DradarioHolder.
 */
public final class CheckPassFactory implements Factory<CheckPassUseCase> {
    private final AppModule module;
    /**
     * Held unresolved; read only when get() runs.
     */
    private final Provider<DradarioHolder> repositoryProvider;

    private CheckPassFactory(AppModule module, Provider<DradarioHolder> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static CheckPassFactory create(AppModule module, Provider<DradarioHolder> repositoryProvider) {
        return new CheckPassFactory(module, repositoryProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static CheckPassUseCase provideCheckPass(AppModule module, DradarioHolder holder) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckPassUseCase(holder));
    }

    @Override
    public CheckPassUseCase get() {
        // No caching: each call resolves the holder and calls the module again.
        return provideCheckPass(module, repositoryProvider.get());
    }
}

/*
 * Supplies a GetDelayLengthUseCase built by CycleUseCaseModule.provideGetDelayLengthUseCase from a
 * GetAvgCycleLengthUseCase. create stores the module and the provider. get resolves the provider
 * and delegates to the static provideProfile, so both paths share the module call and null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetDelayLengthUseCase;

public final class ProfileFactory implements Factory<GetDelayLengthUseCase> {
    private final CycleUseCaseModule module;
    /**
     * Yields the GetAvgCycleLengthUseCase argument, resolved lazily.
     */
    private final Provider<GetAvgCycleLengthUseCase> repositoryProvider;

    private ProfileFactory(CycleUseCaseModule module, Provider<GetAvgCycleLengthUseCase> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProfileFactory create(CycleUseCaseModule module, Provider<GetAvgCycleLengthUseCase> repositoryProvider) {
        return new ProfileFactory(module, repositoryProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static GetDelayLengthUseCase provideProfile(CycleUseCaseModule module, GetAvgCycleLengthUseCase getAvgCycleLengthUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideGetDelayLengthUseCase(getAvgCycleLengthUseCase));
    }

    @Override
    public GetDelayLengthUseCase get() {
        // A fresh module call on each request; no result is kept.
        return provideProfile(module, repositoryProvider.get());
    }

}

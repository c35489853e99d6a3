/*
 * Exposes one CycleUseCaseModule call as a Factory keyed by GetAvgPeriodsLengthUseCase. create
 * stores the module and the holder provider. get resolves the holder and delegates to the static
 * provideMetrics, so both entry points share the module call and null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.GetAvgPeriodsLengthUseCase;
import app.dradario.DradarioHolder;

/**
 * Supplies GetAvgPeriodsLengthUseCase, which CycleUseCaseModule.provideGetCycleStartUseCase builds
 * from a DradarioHolder.
 */
public final class MetricsFactory implements Factory<GetAvgPeriodsLengthUseCase> {
    private final CycleUseCaseModule module;
    /**
     * Its value is the only argument to provideGetCycleStartUseCase.
     */
    private final Provider<DradarioHolder> repositoryProvider;

    private MetricsFactory(CycleUseCaseModule module, Provider<DradarioHolder> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static MetricsFactory create(CycleUseCaseModule module, Provider<DradarioHolder> repositoryProvider) {
        return new MetricsFactory(module, repositoryProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static GetAvgPeriodsLengthUseCase provideMetrics(CycleUseCaseModule module, DradarioHolder holder) {
        return Preconditions.checkNotNullFromProvides(module.provideGetCycleStartUseCase(holder));
    }

    @Override
    public GetAvgPeriodsLengthUseCase get() {
        // Resolves the holder and calls the module afresh on every request.
        return provideMetrics(module, repositoryProvider.get());
    }
}

/*
 * Supplies a GetWeightUseCase by passing a WeightRepository to
 * WeightModule.createGetWeightUseCase. Each get() resolves the repository and calls the module
 * again, with no caching.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments.WeightRepository;
import weight.chart.GetWeightUseCase;

public final class CalendarProviderFactory implements Factory<GetWeightUseCase> {
    private final WeightModule module;

    private final Provider<WeightRepository> provider;

    private CalendarProviderFactory(WeightModule module, Provider<WeightRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CalendarProviderFactory create(WeightModule module,
            Provider<WeightRepository> provider) {
        return new CalendarProviderFactory(module, provider);
    }

    /**
     * A null from the module throws NullPointerException. Callers holding a repository can use
     * this without creating a factory.
     */
    public static GetWeightUseCase provideCalendar(WeightModule module, WeightRepository provider) {
        return Preconditions.checkNotNullFromProvides(module.createGetWeightUseCase(provider));
    }

    @Override
    public GetWeightUseCase get() {
        return provideCalendar(module, provider.get());
    }
}

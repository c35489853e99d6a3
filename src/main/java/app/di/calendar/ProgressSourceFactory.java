/*
 * Supplies ClearForecastUseCase from a ForecastStore: get resolves the store and
 * provideProgressSource hands it to module.provideClearForecastUseCase.
 */
package app.di.calendar;

import app.elsator.ClearForecastUseCase;

import cycle.forecast.ForecastStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces ClearForecastUseCase from a ForecastStore. The result feeds
 * CalendarUseCaseFactory.
 */
public final class ProgressSourceFactory implements Factory<ClearForecastUseCase> {
    private final EditModeModule module;
    private final Provider<ForecastStore> dataProvider;

    private ProgressSourceFactory(EditModeModule module, Provider<ForecastStore> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ProgressSourceFactory create(EditModeModule module, Provider<ForecastStore> dataProvider) {
        return new ProgressSourceFactory(module, dataProvider);
    }

    /**
     * Static, so a caller already holding a ForecastStore can skip the provider; a null from the
     * module throws NullPointerException via checkNotNullFromProvides.
     */
    public static ClearForecastUseCase provideProgressSource(EditModeModule module, ForecastStore data) {
        return Preconditions.checkNotNullFromProvides(module.provideClearForecastUseCase(data));
    }

    /**
     * The ForecastStore provider is asked on each call.
     */
    @Override
    public ClearForecastUseCase get() {
        return provideProgressSource(module, dataProvider.get());
    }
}

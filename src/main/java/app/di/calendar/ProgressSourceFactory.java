package app.di.calendar;

import app.elsator.ClearElsaTorUseCase;

import cycle.forecast.ForecastStore;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces ClearElsaTorUseCase from a ForecastStore. The result feeds
 * CalendarUseCaseFactory.
 */
public final class ProgressSourceFactory implements d_2<ClearElsaTorUseCase> {
    private final EditModeModule module;
    private final j_2<ForecastStore> dataProvider;

    private ProgressSourceFactory(EditModeModule module, j_2<ForecastStore> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ProgressSourceFactory create(EditModeModule module, j_2<ForecastStore> dataProvider) {
        return new ProgressSourceFactory(module, dataProvider);
    }

    public static ClearElsaTorUseCase provideProgressSource(EditModeModule module, ForecastStore data) {
        return i_2.f(module.provideClearElsaTorUseCase(data));
    }

    @Override
    public ClearElsaTorUseCase get() {
        // The ForecastStore provider is resolved on every call, and the module builds the result
        // each time.
        return provideProgressSource(module, dataProvider.get());
    }
}

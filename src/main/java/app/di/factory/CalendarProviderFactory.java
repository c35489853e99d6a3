package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.payments.WeightRepository;
import weight.chart.GetWeightUseCase;

public final class CalendarProviderFactory implements d_2<GetWeightUseCase> {
    private final WeightModule module;

    private final j_2<WeightRepository> provider;

    /**
     * Private: instances come only through create().
     */
    private CalendarProviderFactory(WeightModule module, j_2<WeightRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CalendarProviderFactory create(WeightModule module,
            j_2<WeightRepository> provider) {
        return new CalendarProviderFactory(module, provider);
    }

    public static GetWeightUseCase provideCalendar(WeightModule module, WeightRepository provider) {
        return i_2.f(module.createGetWeightUseCase(provider));
    }

    @Override
    public GetWeightUseCase get() {
        // Every get() resolves the repository again and asks the module for a new build; no
        // instance is kept.
        return provideCalendar(module, provider.get());
    }
}

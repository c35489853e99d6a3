/*
 * Dagger factory for PlanningChartPresenter that hands a TrackEventUseCase to the create method of
 * the object held in module; the use case is read from its provider on each get(). This
 * TrackEventUseCase is the analytics package's type, not the app.content2 one the other presenter
 * factories use.
 */
package onboarding.planning.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.planning.chart.mvp.PlanningChartPresenter;

public final class PlanningChartPresenterFactory2 implements Factory<PlanningChartPresenter> {
    private final PlanningChartPresenterFactory module;

    private final Provider<TrackEventUseCase> provider;

    private PlanningChartPresenterFactory2(PlanningChartPresenterFactory module,
                                           Provider<TrackEventUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PlanningChartPresenterFactory2 create(PlanningChartPresenterFactory module,
                                                        Provider<TrackEventUseCase> provider) {
        return new PlanningChartPresenterFactory2(module, provider);
    }

    public static PlanningChartPresenter providePresenter(
            PlanningChartPresenterFactory module, TrackEventUseCase trackEventUseCase) {
        // Throws NullPointerException if create returns null.
        return Preconditions.checkNotNullFromProvides(
                module.create(trackEventUseCase));
    }

    @Override
    public PlanningChartPresenter get() {
        // The provider is asked again on every call, and no presenter is cached.
        return providePresenter(module, provider.get());
    }
}

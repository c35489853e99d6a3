/*
 * Produces a WeightEditPresenter by handing six dependencies to
 * WeightModule.createWeightEditPresenter: get, save, remove and current-weight use cases, an event
 * tracker and a metric-system action. create only stores the providers and resolves nothing. get()
 * pulls all six in a fixed order and calls the module each time, so each call yields whatever the
 * module builds for that call.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.TrackEventUseCase;
import app.onboarding4.GetWeightMetricSystemAction;
import com.gartavio.womancalendar.weight.edit.mvp.WeightEditPresenter;
import weight2.GetWeightUseCase;
import weight2.GetCurrentWeightUseCase;
import weight2.RemoveWeightUseCase;
import weight2.SaveWeightUseCase;

public final class WeightEditPresenterFactory implements Factory<WeightEditPresenter> {
    private final WeightModule module;

    private final Provider<GetWeightUseCase> weightUseCase;

    private final Provider<SaveWeightUseCase> saveUseCase;

    private final Provider<TrackEventUseCase> tracker;

    private final Provider<RemoveWeightUseCase> deleteUseCase;

    /**
     * getUseCase carries a GetCurrentWeightUseCase and settings a GetWeightMetricSystemAction; the
     * names do not match what they hold.
     */
    private final Provider<GetCurrentWeightUseCase> getUseCase;

    private final Provider<GetWeightMetricSystemAction> settings;

    private WeightEditPresenterFactory(WeightModule module,
            Provider<GetWeightUseCase> weightUseCase, Provider<SaveWeightUseCase> saveUseCase,
            Provider<TrackEventUseCase> tracker, Provider<RemoveWeightUseCase> deleteUseCase,
            Provider<GetCurrentWeightUseCase> getUseCase, Provider<GetWeightMetricSystemAction> settings) {
        this.module = module;
        this.weightUseCase = weightUseCase;
        this.saveUseCase = saveUseCase;
        this.tracker = tracker;
        this.deleteUseCase = deleteUseCase;
        this.getUseCase = getUseCase;
        this.settings = settings;
    }

    public static WeightEditPresenterFactory create(WeightModule module,
            Provider<GetWeightUseCase> weightUseCase, Provider<SaveWeightUseCase> saveUseCase,
            Provider<TrackEventUseCase> tracker, Provider<RemoveWeightUseCase> deleteUseCase,
            Provider<GetCurrentWeightUseCase> getUseCase, Provider<GetWeightMetricSystemAction> settings) {
        return new WeightEditPresenterFactory(module, weightUseCase, saveUseCase, tracker, deleteUseCase, getUseCase, settings);
    }

    /**
     * Parameters are forwarded positionally to createWeightEditPresenter. Keeping this order in
     * step with the module method and with get() keeps each use case in its intended slot. A null
     * presenter throws NullPointerException.
     */
    public static WeightEditPresenter provideWeightEditPresenter(WeightModule module,
            GetWeightUseCase weightUseCase, SaveWeightUseCase saveUseCase, TrackEventUseCase tracker,
            RemoveWeightUseCase deleteUseCase, GetCurrentWeightUseCase getUseCase,
            GetWeightMetricSystemAction settings) {
        return Preconditions.checkNotNullFromProvides(module.createWeightEditPresenter(weightUseCase, saveUseCase, tracker, deleteUseCase, getUseCase, settings));
    }

    @Override
    public WeightEditPresenter get() {
        // All six providers are resolved before the module runs, so if any of them throws, the
        // module is never called and no presenter is built.
        return provideWeightEditPresenter(module, weightUseCase.get(), saveUseCase.get(), tracker.get(), deleteUseCase.get(), getUseCase.get(), settings.get());
    }
}

package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import analytics.TrackEventUseCase;
import app.onboarding4.GetWeightMetricSystemAction;
import com.gartavio.womancalendar.weight.edit.mvp.WeightEditPresenter;
import weight2.GetWeightUseCase;
import weight2.GetCurrentWeightUseCase;
import weight2.RemoveWeightUseCase;
import weight2.SaveWeightUseCase;

public final class WeightEditPresenterFactory implements d_2<WeightEditPresenter> {
    private final WeightModule module;

    private final j_2<GetWeightUseCase> weightUseCase;

    private final j_2<SaveWeightUseCase> saveUseCase;

    private final j_2<TrackEventUseCase> tracker;

    private final j_2<RemoveWeightUseCase> deleteUseCase;

    /**
     * getUseCase carries a GetCurrentWeightUseCase and settings a GetWeightMetricSystemAction; the
     * names do not match what they hold.
     */
    private final j_2<GetCurrentWeightUseCase> getUseCase;

    private final j_2<GetWeightMetricSystemAction> settings;

    private WeightEditPresenterFactory(WeightModule module,
            j_2<GetWeightUseCase> weightUseCase, j_2<SaveWeightUseCase> saveUseCase,
            j_2<TrackEventUseCase> tracker, j_2<RemoveWeightUseCase> deleteUseCase,
            j_2<GetCurrentWeightUseCase> getUseCase, j_2<GetWeightMetricSystemAction> settings) {
        this.module = module;
        this.weightUseCase = weightUseCase;
        this.saveUseCase = saveUseCase;
        this.tracker = tracker;
        this.deleteUseCase = deleteUseCase;
        this.getUseCase = getUseCase;
        this.settings = settings;
    }

    public static WeightEditPresenterFactory create(WeightModule module,
            j_2<GetWeightUseCase> weightUseCase, j_2<SaveWeightUseCase> saveUseCase,
            j_2<TrackEventUseCase> tracker, j_2<RemoveWeightUseCase> deleteUseCase,
            j_2<GetCurrentWeightUseCase> getUseCase, j_2<GetWeightMetricSystemAction> settings) {
        return new WeightEditPresenterFactory(module, weightUseCase, saveUseCase, tracker, deleteUseCase, getUseCase, settings);
    }

    public static WeightEditPresenter provideWeightEditPresenter(WeightModule module,
            GetWeightUseCase weightUseCase, SaveWeightUseCase saveUseCase, TrackEventUseCase tracker,
            RemoveWeightUseCase deleteUseCase, GetCurrentWeightUseCase getUseCase,
            GetWeightMetricSystemAction settings) {
        // The order mirrors createWeightEditPresenter's parameters; every type is distinct, so a
        // reorder compiles only if that method changes too.
        return i_2.f(module.createWeightEditPresenter(weightUseCase, saveUseCase, tracker, deleteUseCase, getUseCase, settings));
    }

    @Override
    public WeightEditPresenter get() {
        // All six sources are resolved afresh, left to right, on each get(); each presenter
        // receives whatever they return at that moment.
        return provideWeightEditPresenter(module, weightUseCase.get(), saveUseCase.get(), tracker.get(), deleteUseCase.get(), getUseCase.get(), settings.get());
    }
}

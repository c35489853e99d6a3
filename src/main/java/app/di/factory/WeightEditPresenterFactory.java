package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetWeightMetricSystemUseCase;
import com.gartavio.womancalendar.weight.edit.mvp.WeightEditPresenter;
import weight.chart.GetWeightUseCase;
import weight.chart.ObserveWeightsUseCase;
import weight.chart.RemoveWeightUseCase;
import weight.chart.SaveWeightUseCase;

public final class WeightEditPresenterFactory implements d_2<WeightEditPresenter> {
    private final WeightModule module;

    private final j_2<GetWeightUseCase> weightUseCase;

    private final j_2<SaveWeightUseCase> saveUseCase;

    private final j_2<TrackEventUseCase> tracker;

    private final j_2<RemoveWeightUseCase> deleteUseCase;

    /**
     * getUseCase carries an ObserveWeightsUseCase and settings a GetWeightMetricSystemUseCase; the
     * names do not match what they hold.
     */
    private final j_2<ObserveWeightsUseCase> getUseCase;

    private final j_2<GetWeightMetricSystemUseCase> settings;

    private WeightEditPresenterFactory(WeightModule module,
            j_2<GetWeightUseCase> weightUseCase, j_2<SaveWeightUseCase> saveUseCase,
            j_2<TrackEventUseCase> tracker, j_2<RemoveWeightUseCase> deleteUseCase,
            j_2<ObserveWeightsUseCase> getUseCase, j_2<GetWeightMetricSystemUseCase> settings) {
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
            j_2<ObserveWeightsUseCase> getUseCase, j_2<GetWeightMetricSystemUseCase> settings) {
        return new WeightEditPresenterFactory(module, weightUseCase, saveUseCase, tracker, deleteUseCase, getUseCase, settings);
    }

    public static WeightEditPresenter provideWeightEditPresenter(WeightModule module,
            GetWeightUseCase weightUseCase, SaveWeightUseCase saveUseCase, TrackEventUseCase tracker,
            RemoveWeightUseCase deleteUseCase, ObserveWeightsUseCase getUseCase,
            GetWeightMetricSystemUseCase settings) {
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

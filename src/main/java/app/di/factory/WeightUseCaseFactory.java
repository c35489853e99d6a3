package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackEventUseCase;
import app.payments.WeightRepository;
import symptom.streak.UpdateStreakUseCase;
import weight.chart.MarkFirstWeightAddedUseCase;
import weight.chart.SaveWeightUseCase;

public final class WeightUseCaseFactory implements d_2<SaveWeightUseCase> {
    private final WeightModule module;

    /**
     * Field names do not follow their types: repository carries the MarkFirstWeightAddedUseCase
     * source and store the UpdateStreakUseCase one. Go by type.
     */
    private final j_2<MarkFirstWeightAddedUseCase> repository;

    private final j_2<UpdateStreakUseCase> store;

    private final j_2<TrackEventUseCase> tracker;

    private final j_2<WeightRepository> provider;

    private WeightUseCaseFactory(WeightModule module,
            j_2<MarkFirstWeightAddedUseCase> repository, j_2<UpdateStreakUseCase> store,
            j_2<TrackEventUseCase> tracker, j_2<WeightRepository> provider) {
        this.module = module;
        this.repository = repository;
        this.store = store;
        this.tracker = tracker;
        this.provider = provider;
    }

    public static WeightUseCaseFactory create(WeightModule module,
            j_2<MarkFirstWeightAddedUseCase> repository,
            j_2<UpdateStreakUseCase> store, j_2<TrackEventUseCase> tracker,
            j_2<WeightRepository> provider) {
        return new WeightUseCaseFactory(module, repository, store, tracker, provider);
    }

    public static SaveWeightUseCase provideWeightUseCase(WeightModule module,
            MarkFirstWeightAddedUseCase repository, UpdateStreakUseCase store,
            TrackEventUseCase tracker, WeightRepository provider) {
        // Argument order mirrors createSaveWeightUseCase; all four types differ, so a swap fails
        // to compile rather than wiring the wrong object.
        return i_2.f(module.createSaveWeightUseCase(repository, store, tracker, provider));
    }

    @Override
    public SaveWeightUseCase get() {
        // All four sources are resolved again on every get(), before the module builds.
        return provideWeightUseCase(module, repository.get(), store.get(), tracker.get(), provider.get());
    }
}

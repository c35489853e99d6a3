/*
 * Builds a SaveWeightUseCase through WeightModule.createSaveWeightUseCase from four inputs: a
 * MarkFirstWeightAddedUseCase, an UpdateStreakUseCase, a TrackEventUseCase and a WeightRepository.
 * The providers are stored at create time and resolved anew on every get().
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.payments.WeightRepository;
import symptom.streak.UpdateStreakUseCase;
import weight.chart.MarkFirstWeightAddedUseCase;
import weight.chart.SaveWeightUseCase;

public final class WeightUseCaseFactory implements Factory<SaveWeightUseCase> {
    private final WeightModule module;

    /**
     * The field names do not match their types: repository holds the MarkFirstWeightAddedUseCase,
     * store the UpdateStreakUseCase, and provider the WeightRepository.
     */
    private final Provider<MarkFirstWeightAddedUseCase> repository;

    private final Provider<UpdateStreakUseCase> store;

    private final Provider<TrackEventUseCase> tracker;

    private final Provider<WeightRepository> provider;

    private WeightUseCaseFactory(WeightModule module,
            Provider<MarkFirstWeightAddedUseCase> repository, Provider<UpdateStreakUseCase> store,
            Provider<TrackEventUseCase> tracker, Provider<WeightRepository> provider) {
        this.module = module;
        this.repository = repository;
        this.store = store;
        this.tracker = tracker;
        this.provider = provider;
    }

    public static WeightUseCaseFactory create(WeightModule module,
            Provider<MarkFirstWeightAddedUseCase> repository,
            Provider<UpdateStreakUseCase> store, Provider<TrackEventUseCase> tracker,
            Provider<WeightRepository> provider) {
        return new WeightUseCaseFactory(module, repository, store, tracker, provider);
    }

    /**
     * Argument order follows createSaveWeightUseCase. A null result throws NullPointerException.
     */
    public static SaveWeightUseCase provideWeightUseCase(WeightModule module,
            MarkFirstWeightAddedUseCase repository, UpdateStreakUseCase store,
            TrackEventUseCase tracker, WeightRepository provider) {
        return Preconditions.checkNotNullFromProvides(module.createSaveWeightUseCase(repository, store, tracker, provider));
    }

    @Override
    public SaveWeightUseCase get() {
        // The providers are resolved left to right, all before the module call.
        return provideWeightUseCase(module, repository.get(), store.get(), tracker.get(), provider.get());
    }
}

/*
 * Produces an ObserveWeightsUseCase by passing a WeightRepository to
 * SelfCareModule.provideGetCurrentWeightUseCase; get fetches the repository from its provider each
 * time and delegates to the static provideMoodRepository.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments.WeightRepository;
import weight.chart.ObserveWeightsUseCase;

public final class MoodRepositoryFactory implements Factory<ObserveWeightsUseCase> {
    private final SelfCareModule module;
    /**
     * Supplies the WeightRepository; read once per get call.
     */
    private final Provider<WeightRepository> dataProvider;

    private MoodRepositoryFactory(SelfCareModule module, Provider<WeightRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static MoodRepositoryFactory create(SelfCareModule module, Provider<WeightRepository> dataProvider) {
        return new MoodRepositoryFactory(module, dataProvider);
    }

    public static ObserveWeightsUseCase provideMoodRepository(SelfCareModule module, WeightRepository weightRepository) {
        // A null from the module method throws here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideGetCurrentWeightUseCase(weightRepository));
    }

    @Override
    public ObserveWeightsUseCase get() {
        return provideMoodRepository(module, dataProvider.get());
    }
}

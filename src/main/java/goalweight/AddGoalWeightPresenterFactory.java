/*
 * Dagger factory for AddGoalWeightPresenter. Each get() fetches a TrackEventUseCase and a
 * GetWeightMetricSystemUseCase from their providers and passes both to GoalWeightModule.create.
 * GetWeightMetricSystemUseCase is also the type that GoalWeightRepositoryFactory in this package
 * produces from a KeyValueStore.
 */
package goalweight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.profile.interactor.GetWeightMetricSystemUseCase;

import com.gartavio.womancalendar.onboarding.app.step.weight.edit.mvp.AddGoalWeightPresenter;

public final class AddGoalWeightPresenterFactory implements Factory<AddGoalWeightPresenter> {
    private final GoalWeightModule module;

    private final Provider<TrackEventUseCase> provider;

    /**
     * Supplies the GetWeightMetricSystemUseCase passed as the second argument to create.
     */
    private final Provider<GetWeightMetricSystemUseCase> weightRepositoryProvider;

    private AddGoalWeightPresenterFactory(GoalWeightModule module,
                                          Provider<TrackEventUseCase> provider,
                                          Provider<GetWeightMetricSystemUseCase> weightRepositoryProvider) {
        this.module = module;
        this.provider = provider;
        this.weightRepositoryProvider = weightRepositoryProvider;
    }

    /**
     * Only stores the providers; neither is queried until get() runs.
     */
    public static AddGoalWeightPresenterFactory create(GoalWeightModule module,
                                                       Provider<TrackEventUseCase> provider,
                                                       Provider<GetWeightMetricSystemUseCase> weightRepositoryProvider) {
        return new AddGoalWeightPresenterFactory(module, provider, weightRepositoryProvider);
    }

    public static AddGoalWeightPresenter providePresenter(GoalWeightModule module,
                                                          TrackEventUseCase trackEventUseCase,
                                                          GetWeightMetricSystemUseCase getWeightMetricSystemUseCase) {
        // checkNotNullFromProvides rejects a null presenter from the module with
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.create(trackEventUseCase, getWeightMetricSystemUseCase));
    }

    @Override
    public AddGoalWeightPresenter get() {
        // Tracking comes first and the metric-system use case second, matching the parameter order
        // of create; no result is cached between calls.
        return providePresenter(module, provider.get(), weightRepositoryProvider.get());
    }
}

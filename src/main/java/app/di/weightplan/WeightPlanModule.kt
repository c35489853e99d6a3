/*
 * Dagger module for the weight-plan presenter. It builds a GetWeightMetricSystemUseCase over the
 * injected KeyValueStore, then passes it to WeightPlanPresenter together with the tracking and
 * user use cases. Neither provider is scoped, so each injection constructs new instances.
 */
package app.di.weightplan

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import com.gartavio.womancalendar.onboarding.app.step.weightPlan.mvp.WeightPlanPresenter
import dagger.Module
import dagger.Provides

@Module
class WeightPlanModule {
    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: KeyValueStore): GetWeightMetricSystemUseCase {
        return GetWeightMetricSystemUseCase(keyValueStorage)
    }

    @Provides
    fun provideWeightPlanPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
    ): WeightPlanPresenter {
        return WeightPlanPresenter(trackEventUseCase, getProfileUseCase, checkMetricSystemUseCase)
    }
}

/*
 * Builds the parameter service and the two analytics tasks that sit on it. provideParamsService
 * assembles ParamsServiceImpl from a FeatureTogglesSyncer, an app.params ParamUpdateScheduler, the
 * ApiService and the Context, and SetParamsTask receives that ParamRepository binding.
 * ParamGroupStore wraps a second ParamsServiceImpl of its own together with the app.params2
 * scheduler, and no provider is scoped.
 */
package app.di2

import android.content.Context
import analytics.SetParamsTask
import analytics.TrackEventsTask
import app.content2.TrackEventUseCase
import app.data.api.ApiService
import app.paramtree.ParamRepository
import app.params.ParamUpdateScheduler
import featuretoggles.FeatureTogglesSyncer
import syvavio.params.impl.ParamsServiceImpl
import syvavio.params.impl.ParamGroupStoreImpl
import app.params.ParamGroupStore
import dagger.Module
import dagger.Provides

@Module
class ParamsModule {

    @Provides
    fun provideParamsService(
        context: Context,
        apiService: ApiService,
    ): ParamRepository {
        // provideParamGroupStore repeats this constructor call with the same four arguments, so a
        // change to ParamsServiceImpl's parameters needs the same edit there.
        return ParamsServiceImpl(
            FeatureTogglesSyncer(context),
            ParamUpdateScheduler(context),
            apiService,
            context,
        )
    }

    /**
     * The same service, built the same way, under ParamGroupStore for the analytics param actions.
     */
    @Provides
    fun provideParamGroupStore(
        context: Context,
        apiService: ApiService,
    ): ParamGroupStore = ParamGroupStoreImpl(
        ParamsServiceImpl(
            FeatureTogglesSyncer(context),
            ParamUpdateScheduler(context),
            apiService,
            context,
        ),
        app.params2.ParamUpdateScheduler(context),
    )

    @Provides
    fun provideParamsTracker(trackEventUseCase: TrackEventUseCase): TrackEventsTask {
        return TrackEventsTask(trackEventUseCase)
    }

    /**
     * SetParamsTask gets the ParamRepository from provideParamsService, not the instance wrapped
     * inside ParamGroupStore.
     */
    @Provides
    fun provideParamsRepository(paramsService: ParamRepository): SetParamsTask {
        return SetParamsTask(paramsService)
    }
}

/*
 * Dagger module that assembles the profile cycle-statistics presenter. It builds the combined
 * average cycle and period length use case from the repository and three cycle use cases. It also
 * wraps the TypeStore in a PredictionFlowUseCase, then hands both to the presenter with the
 * profile and tracking use cases.
 */
package app.settings.stats

import app.profile.interactor.GetUserUseCase
import app.content2.TrackEventUseCase
import cycle.model.TypeStore
import app.cycle3.CycleEntityRepository
import app.cycle4.GetAvgCycleAndPeriodLengthUseCase
import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetAvgPeriodsLengthUseCase
import app.cycle4.GetCycleInfoUseCase
import app.prediction.PredictionFlowUseCase
import com.gartavio.womancalendar.settings.stats.mvp.ProfileCycleStatPresenter
import dagger.Module
import dagger.Provides

@Module
class ProfileCycleStatModule {

    /**
     * The arguments are positional, so their order must match GetAvgCycleAndPeriodLengthUseCase's
     * constructor: repository, cycle info, average cycle length, then average period length.
     */
    @Provides
    fun provideAvgCycleLengthUseCase(
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase,
        getAvgPeriodsLengthUseCase: GetAvgPeriodsLengthUseCase
    ): GetAvgCycleAndPeriodLengthUseCase {
        return GetAvgCycleAndPeriodLengthUseCase(
            cycleRepository,
            getCycleInfoUseCase,
            getAvgCycleLengthUseCase,
            getAvgPeriodsLengthUseCase
        )
    }

    /**
     * The parameter subscribeToUpdatePredictionUseCase is passed as the presenter's
     * predictionFlowUseCase argument.
     */
    @Provides
    fun provideProfileCycleStatPresenter(
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getAvgCycleAndPeriodLengthUseCase: GetAvgCycleAndPeriodLengthUseCase,
        subscribeToUpdatePredictionUseCase: PredictionFlowUseCase
    ): ProfileCycleStatPresenter {
        return ProfileCycleStatPresenter(
            getProfileUseCase = getProfileUseCase,
            trackEventUseCase = trackEventUseCase,
            getAvgCycleAndPeriodLengthUseCase = getAvgCycleAndPeriodLengthUseCase,
            predictionFlowUseCase = subscribeToUpdatePredictionUseCase
        )
    }

    /**
     * Each request builds a new PredictionFlowUseCase around the injected TypeStore.
     */
    @Provides
    fun provideSubscribeToUpdatePredictionUseCase(
        updatePredictionService: TypeStore
    ): PredictionFlowUseCase {
        return PredictionFlowUseCase(updatePredictionService)
    }
}

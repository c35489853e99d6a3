/*
 * Builds the objects behind the cycle statistics screen for Dagger. Each @Provides method passes
 * its parameters straight into one constructor, and Dagger resolves those parameters from the
 * graph. The average-length use case and the prediction subscription built here are then consumed
 * by the presenter provider. The partner-mode availability check built from the remote config
 * reader is another of the presenter's inputs. No provider carries a scope annotation, so each
 * injection builds a new instance.
 */
package app.module.cycle

import app.cycle4.GetAvgCycleAndPeriodLengthUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetAvgCycleLengthUseCase as GetCycleLengthUseCase
import app.cycle4.GetAvgPeriodsLengthUseCase as GetPeriodLengthUseCase
import app.onboarding4.GetProfileUseCase
import analytics.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import dagger.Module
import dagger.Provides
import app.payments.config.PrefsReader as RemoteConfigService
import milestone.MilestonesUseCase
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.IsPartnerModeRemoteEnabledUseCase
import domain.partner.interactor.MarkPartnerOpenedFromSettingsUseCase
import domain.partner.interactor.ShouldShowPartnerModeUseCase
import com.gartavio.womancalendar.settings.stats.mvp.ProfileCycleStatPresenter
import cycle.model.TypeStore as UpdatePredictionService
import app.prediction.PredictionFlowUseCase as SubscribeToUpdatePredictionUseCase

@Module
class CycleStatsModule {

    /**
     * Each dependency is resolved from the graph, so CycleEntityRepository and the three use cases must
     * be bound elsewhere.
     */
    @Provides
    fun provideCycleStatUseCase(
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getAvgCycleLengthUseCase: GetCycleLengthUseCase,
        getAvgPeriodsLengthUseCase: GetPeriodLengthUseCase
    ): GetAvgCycleAndPeriodLengthUseCase {
        return GetAvgCycleAndPeriodLengthUseCase(
            cycleRepository,
            getCycleInfoUseCase,
            getAvgCycleLengthUseCase,
            getAvgPeriodsLengthUseCase
        )
    }

    /**
     * The parameter and return types are import aliases, so Dagger binds this provider under the
     * real types behind those names.
     */
    @Provides
    fun provideSubscribeToUpdatePredictionUseCase(updatePredictionService: UpdatePredictionService):SubscribeToUpdatePredictionUseCase{
        return SubscribeToUpdatePredictionUseCase(updatePredictionService)
    }

    /**
     * Arguments are passed by position, so any change to this list must follow the parameter order
     * of the presenter's constructor.
     */
    @Provides
    fun provideProfileCycleStatPresenter(
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getAvgCycleAndPeriodLengthUseCase: GetAvgCycleAndPeriodLengthUseCase,
        subscribeToUpdatePredictionUseCase: SubscribeToUpdatePredictionUseCase,
        getMilestoneProgressUseCase: MilestonesUseCase,
        isPartnerModeAvailableUseCase: IsPartnerModeRemoteEnabledUseCase,
        isPartnerModeBadgeVisibleUseCase: ShouldShowPartnerModeUseCase,
        getPartnerStateUseCase: GetPartnerStateUseCase,
        markPartnerModeOpenedUseCase: MarkPartnerOpenedFromSettingsUseCase
    ): ProfileCycleStatPresenter {
        return ProfileCycleStatPresenter(
            getProfileUseCase,
            trackEventUseCase,
            getAvgCycleAndPeriodLengthUseCase,
            subscribeToUpdatePredictionUseCase,
            getMilestoneProgressUseCase,
            isPartnerModeAvailableUseCase,
            isPartnerModeBadgeVisibleUseCase,
            getPartnerStateUseCase,
            markPartnerModeOpenedUseCase
        )
    }

    /**
     * Provides the presenter's isPartnerModeAvailableUseCase parameter, with the partner-mode flag
     * read through the remote config reader.
     */
    @Provides
    fun provideIsPartnerModeAvailableUseCase(
        remoteConfigService: RemoteConfigService
    ): IsPartnerModeRemoteEnabledUseCase {
        return IsPartnerModeRemoteEnabledUseCase(remoteConfigService)
    }
}

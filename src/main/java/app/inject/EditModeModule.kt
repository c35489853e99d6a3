/*
 * Dagger module that wires the edit-mode screen: it builds EditModePresenter from cycle-editing
 * use cases, the VirtualSlotO banner slot and a WidgetUpdater, and supplies the smaller use cases
 * those need. Objects flow bottom-up: CycleStartUseCase feeds the cycle-length update,
 * TrackCycleDayUseCase feeds ChangeCyclesUseCase, and SlotLaunchRecorder feeds VirtualSlotO, which
 * the presenter then receives. None of the shown providers carries a scope annotation, so Dagger
 * calls them again for each injection point rather than sharing one instance.
 */
package app.inject

import android.app.Application
import app.analytics2.TagRepository
import banner.interactor.GetActualBannerUseCase
import app.billing.StoryCache
import app.content2.TrackCycleDayUseCase
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.CycleStartUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetCycleLengthUpdateUseCase
import app.cycle4.GetCycleLengthUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.widget.WidgetUpdater
import app.launcher.BannerSlotLauncher
import app.common.KeyValueStore
import app.library.ClearMenstrualFlowTagsUseCase
import app.profile.interactor.GetUserUseCase
import banner.check.SlotLaunchRecorder
import banners.slots.VirtualSlotO
import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter
import restriction.AddRestrictionActionUseCase
import session.usecase.SessionFetchAction
import ads.AdInitializer
import app.onboarding4.GetProfileUseCase
import app.tags.question.CanShowQuestionSymptomsAfterEditPeriodUseCase
import app.tags.question.SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase
import dagger.Module
import dagger.Provides

@Module
class EditModeModule {

    /**
     * Arguments are passed positionally, so their order must match ChangeCyclesUseCase's
     * constructor parameters; reordering either side breaks the build or swaps dependencies.
     */
    @Provides
    fun provideChangeCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        predictedCyclesService: PredictedCyclesService,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        cycleRelatedStoryService: StoryCache,
        trackCycleInfoUseCase: TrackCycleDayUseCase,
        scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase,
    ) = ChangeCyclesUseCase(
        cycleRepository,
        trackEventUseCase,
        predictedCyclesService,
        getNextCycleUseCase,
        findCycleUseCase,
        cycleRelatedStoryService,
        trackCycleInfoUseCase,
        scheduleSyncCycleUpdateUseCase,
        clearMenstrualFlowTagsUseCase
    )

    fun provideClearMenstrualFlowTagsUseCase(
        tagRepository: TagRepository,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ) = ClearMenstrualFlowTagsUseCase(
        tagRepository,
        findDayOfCycleUseCase
    )

    /**
     * The CycleStartUseCase argument, named getPrevCycleUseCase here, is the instance built by
     * provideGetPrevCycleUseCase below from the cycle repository.
     */
    @Provides
    fun provideCycleLengthUpdateUseCase(
        findCycleUseCase: FindCycleUseCase,
        getPrevCycleUseCase: CycleStartUseCase,
        getCycleLengthUseCase: GetCycleLengthUseCase,
        getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase
    ): GetCycleLengthUpdateUseCase {
        return GetCycleLengthUpdateUseCase(
            findCycleUseCase,
            getPrevCycleUseCase,
            getCycleLengthUseCase,
            getAvgCycleLengthUseCase
        )
    }

    @Provides
    fun provideGetPrevCycleUseCase(cycleRepository: CycleEntityRepository): CycleStartUseCase {
        return CycleStartUseCase(cycleRepository)
    }

    /**
     * The presenter's tracker is analytics.TrackEventUseCase, a different type from the
     * app.content2 TrackEventUseCase used by the cycle and slot providers, so Dagger resolves the
     * two from separate bindings.
     */
    @Provides
    fun provideEditModePresenter(
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        getCycleLengthUpdateUseCase: GetCycleLengthUpdateUseCase,
        changeCyclesUseCase: ChangeCyclesUseCase,
        widgetUpdateManager: WidgetUpdater,
        trackEventUseCase: analytics.TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        virtualSlotO: VirtualSlotO,
        canShowQuestionSymptomsAfterEditPeriodUseCase: CanShowQuestionSymptomsAfterEditPeriodUseCase,
        markQuestionSymptomsAfterEditPeriodShownUseCase: SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase
    ): EditModePresenter {
        return EditModePresenter(
            addRestrictionActionUseCase,
            getCycleLengthUpdateUseCase,
            changeCyclesUseCase,
            widgetUpdateManager,
            trackEventUseCase,
            getProfileUseCase,
            virtualSlotO,
            canShowQuestionSymptomsAfterEditPeriodUseCase,
            markQuestionSymptomsAfterEditPeriodShownUseCase
        )
    }

    /**
     * Records slot launches in KeyValueStore; provideVirtualSlot below receives it as its launch
     * recorder.
     */
    @Provides
    fun provideMarkVirtualPromoBannerLaunchedUseCase(
        keyValueStorage: KeyValueStore
    ): SlotLaunchRecorder {
        return SlotLaunchRecorder(keyValueStorage)
    }

    /**
     * Consumed by provideChangeCyclesUseCase, which also takes the same repository and
     * app.content2 tracker types.
     */
    @Provides
    fun provideTrackCycleInfoUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): TrackCycleDayUseCase {
        return TrackCycleDayUseCase(
            cycleRepository,
            trackEventUseCase,
            findDayOfCycleUseCase
        )
    }

    /**
     * Combines ad setup, the launch recorder, session lookup, event tracking, the current-banner
     * lookup and the launcher into the slot that the presenter receives; arguments follow the
     * constructor order positionally.
     */
    @Provides
    fun provideVirtualSlot(
        adService: AdInitializer,
        markVirtualPromoBannerLaunchedUseCase: SlotLaunchRecorder,
        getSessionUseCase: SessionFetchAction,
        trackEventUseCase: TrackEventUseCase,
        getActualBannerUseCase: GetActualBannerUseCase,
        bannerLauncher: BannerSlotLauncher
    ): VirtualSlotO {
        return VirtualSlotO(
            adService,
            markVirtualPromoBannerLaunchedUseCase,
            getSessionUseCase,
            trackEventUseCase,
            getActualBannerUseCase,
            bannerLauncher

        )
    }

    /**
     * WidgetUpdater receives the Application object as its context, so this binding needs an
     * Application in the graph.
     */
    @Provides
    fun provideWidgetUpdateManager(applicationContext: Application): WidgetUpdater {
        return WidgetUpdater(applicationContext)
    }
}

/*
 * Builds the objects behind the calendar edit mode screen. Each provider takes its collaborators
 * as parameters and returns a newly constructed instance, and the class keeps no fields or state
 * between calls. Several providers feed others, so the results chain toward
 * provideEditModePresenter: symptom-note counting feeds the question-symptoms check, the
 * previous-cycle and cycle-length pieces feed the length-update use case, and the launch recorder
 * feeds the virtual slot. Nothing here sets a call order; the caller must supply every argument,
 * and where a provider here returns the matching type, its result fits that parameter.
 */
package app.di.calendar

import android.app.Application
import banners.slots.VirtualSlotO
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetCycleLengthUseCase
import app.cycle4.GetCycleLengthUpdateUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.CycleStartUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.notifications.TextNoteRepository as NoteDao
import app.onboarding4.GetProfileUseCase
import restriction.AddRestrictionActionUseCase
import session.usecase.SessionFetchAction as GetSession
import app.elsator.ClearForecastUseCase
import notes.GetSymptomNotesCountForDayUseCase
import app.analytics2.TagRepository
import app.library.ClearMenstrualFlowTagsUseCase
import app.tags.question.CanShowQuestionSymptomsAfterEditPeriodUseCase
import app.tags.question.SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase
import banner.check.SlotLaunchRecorder as MarkVirtualPromoBannerLaunchedUseCase
import ads.AdInitializer as AdService
import app.content2.TrackCycleDayUseCase as CycleDayTrackingUseCase
import app.content2.TrackEventUseCase
import banner.interactor.GetActualBannerUseCase
import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import cycle.forecast.ForecastStore
import app.launcher.BannerSlotLauncher
import app.widget.WidgetUpdater as WidgetUpdateManager
import app.common.KeyValueStore
import storage.Storage
import app.billing.StoryCache as CycleRelatedStoryService

class EditModeModule {

    /**
     * Arguments are passed by position, so their order must match EditModePresenter's constructor.
     * trackEventUseCase here has the type analytics.TrackEventUseCase, not the app.content2
     * TrackEventUseCase that the other providers in this class take.
     */
    fun provideEditModePresenter(
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        getCycleLengthUpdateUseCase: GetCycleLengthUpdateUseCase,
        changeCyclesUseCase: ChangeCyclesUseCase,
        widgetUpdateManager: WidgetUpdateManager,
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
     * Its notes counter comes from provideSymptomNotesCountUseCase. The result is the presenter's
     * canShowQuestionSymptomsAfterEditPeriodUseCase argument.
     */
    fun provideCanShowQuestionSymptomsUseCase(
        keyValueStorage: Storage,
        getSymptomNotesCountForDayUseCase: GetSymptomNotesCountForDayUseCase,
        getSessionUseCase: GetSession
    ): CanShowQuestionSymptomsAfterEditPeriodUseCase {
        return CanShowQuestionSymptomsAfterEditPeriodUseCase(
            keyValueStorage,
            getSymptomNotesCountForDayUseCase,
            getSessionUseCase
        )
    }

    /**
     * Two of these arguments have providers further down: ClearMenstrualFlowTagsUseCase and
     * CycleDayTrackingUseCase, the last passed under the name trackCycleInfoUseCase.
     */
    fun provideChangeCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        predictedCyclesService: PredictedCyclesService,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        cycleRelatedStoryService: CycleRelatedStoryService,
        trackCycleInfoUseCase: CycleDayTrackingUseCase,
        scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase
    ): ChangeCyclesUseCase {
        return ChangeCyclesUseCase(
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
    }


    /**
     * Takes the same TagRepository type as provideSymptomNotesCountUseCase and the same
     * FindDayOfCycleUseCase type as provideTrackCycleInfoUseCase.
     */
    fun provideClearMenstrualFlowTagsUseCase(
        tagRepository: TagRepository,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): ClearMenstrualFlowTagsUseCase {
        return ClearMenstrualFlowTagsUseCase(tagRepository, findDayOfCycleUseCase)
    }

    /**
     * forecastRepository is typed ForecastStore; any ForecastStore is accepted here.
     */
    fun provideClearForecastUseCase(
        forecastRepository: ForecastStore
    ): ClearForecastUseCase {
        return ClearForecastUseCase(forecastRepository)
    }

    /**
     * getPrevCycleUseCase has the type CycleStartUseCase, which providePrevCycleUseCase returns.
     * The result becomes the presenter's getCycleLengthUpdateUseCase argument.
     */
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

    /**
     * Wraps CycleEntityRepository, the same repository type that provideChangeCyclesUseCase and
     * provideTrackCycleInfoUseCase receive.
     */
    fun providePrevCycleUseCase(cycleRepository: CycleEntityRepository): CycleStartUseCase {
        return CycleStartUseCase(cycleRepository)
    }

    /**
     * Its result is the getSymptomNotesCountForDayUseCase argument of
     * provideCanShowQuestionSymptomsUseCase.
     */
    fun provideSymptomNotesCountUseCase(
        tagRepository: TagRepository,
        textNoteRepository: NoteDao
    ): GetSymptomNotesCountForDayUseCase {
        return GetSymptomNotesCountForDayUseCase(tagRepository, textNoteRepository)
    }

    /**
     * Takes the same two types, Storage and GetSession, as provideCanShowQuestionSymptomsUseCase.
     * The presenter receives the result as markQuestionSymptomsAfterEditPeriodShownUseCase.
     */
    fun provideMarkQuestionSymptomsShownUseCase(
        keyValueStorage: Storage,
        getSessionUseCase: GetSession
    ): SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase {
        return SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase(
            keyValueStorage,
            getSessionUseCase
        )
    }

    /**
     * Takes KeyValueStore rather than the Storage type that the question-symptoms providers take.
     * Its result is the markVirtualPromoBannerLaunchedUseCase argument of provideVirtualSlot.
     */
    fun provideMarkVirtualPromoBannerLaunchedUseCase(
        keyValueStorage: KeyValueStore
    ): MarkVirtualPromoBannerLaunchedUseCase {
        return MarkVirtualPromoBannerLaunchedUseCase(keyValueStorage)
    }

    /**
     * Each parameter type here is also a parameter of provideChangeCyclesUseCase or
     * provideClearMenstrualFlowTagsUseCase, so one instance of each type can serve both paths.
     */
    fun provideTrackCycleInfoUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): CycleDayTrackingUseCase {
        return CycleDayTrackingUseCase(cycleRepository, trackEventUseCase, findDayOfCycleUseCase)
    }

    /**
     * Uses an expression body, so the return type VirtualSlotO is inferred from the constructor
     * call. That instance is the presenter's virtualSlotO argument.
     */
    fun provideVirtualSlot(
        adService: AdService,
        markVirtualPromoBannerLaunchedUseCase: MarkVirtualPromoBannerLaunchedUseCase,
        getSessionUseCase: GetSession,
        trackEventUseCase: TrackEventUseCase,
        getActualBannerUseCase: GetActualBannerUseCase,
        bannerLauncher: BannerSlotLauncher
    ) = VirtualSlotO(
        adService,
        markVirtualPromoBannerLaunchedUseCase,
        getSessionUseCase,
        trackEventUseCase,
        getActualBannerUseCase,
        bannerLauncher
    )

    /**
     * Wraps the Application passed in; the presenter takes the result as widgetUpdateManager.
     */
    fun provideWidgetUpdateManager(applicationContext: Application): WidgetUpdateManager {
        return WidgetUpdateManager(applicationContext)
    }
}

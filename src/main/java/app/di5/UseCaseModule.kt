/*
 * Dagger module that builds MyCyclePresenter and the use cases, rules and slot around it, each
 * @Provides method calling one constructor with its injected dependencies. Dagger matches bindings
 * by return type, inferred from the constructor call where none is written, so several method
 * names differ from the type they bind. Providers feed each other: ReminderByIdUseCase into the
 * repeat-reminder check, GetAllNotesForDayUseCase into GetAllNotesForDatesUseCase, ShownAtRecorder
 * into the virtual slot, and many of them into the presenter. No method carries a scope
 * annotation, so Dagger calls a provider again for each injection.
 */
package app.di5

import app.meta.ReminderRepository
import app.analytics2.TagRepository
import com.gartavio.womancalendar.banners.slots.slotS.VirtualSlotS as AssistantVirtualSlot
import app.billing2.PurchaseStore
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle4.CycleStartUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleCalendarRangeUseCase
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesWeekUseCase
import app.deeplinks.BasalTemperatureRepository
import app.display.SdkSettings
import app.feature.FeatureOrderYesterdayTomorrowUseCase
import app.feature.FeatureUseCase
import app.feature.HasActiveProfileUseCase
import app.feature.IsDateValidForProfileUseCase
import app.feature.TorviRioUseCase
import app.hint.usecase.MarkHintShownUseCase
import app.hint.usecase.ShouldShowHintUseCase
import app.launcher.BannerSlotLauncher
import app.library.HasAnyTagsUseCase
import app.notes.interactor.GetAllNotesForDatesUseCase
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import dagger.Module
import dagger.Provides
import app.prediction.PredictionFlowUseCase
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.ReminderByIdUseCase
import app.reminder2.CanShowRepeatReminderUseCase
import app.story.StoryListUseCase
import assistant2.ShownAtRecorder
import banner.interactor.GetActualBannerUseCase
import com.gartavio.womancalendar.torroNix.mvp.MyCyclePresenter
import cycle.model.TypeStore
import purchase.filter.NonPriroTecFilter
import purchase.filter.NonPriroTecRule
import session.usecase.SessionFetchAction

@Module
class UseCaseModule {
    /**
     * The inferred return type ShouldShowHintUseCase is the binding key; changing the constructed
     * class changes which type this binds.
     */
    @Provides
    fun provideCanShowHintUseCase(keyValueStorage: KeyValueStore) =
        ShouldShowHintUseCase(keyValueStorage)

    /**
     * The ReminderByIdUseCase argument comes from provideGetReminderUseCase in this module, so
     * that binding has to stay available for this one to resolve.
     */
    @Provides
    fun provideCanShowRepeatReminderUseCase(
        tagRepository: TagRepository,
        getReminderKtUseCase: ReminderByIdUseCase
    ) =
        CanShowRepeatReminderUseCase(
            tagRepository,
            getReminderKtUseCase
        )

    /**
     * Reads notes for a set of dates through the per-day use case built by the next provider.
     */
    @Provides
    fun provideGetAllNotesForDatesUseCase(
        getAllNotesForDayUseCase: GetAllNotesForDayUseCase
    ) =
        GetAllNotesForDatesUseCase(getAllNotesForDayUseCase)

    /**
     * Notes for one day are gathered from four sources: tags, weight, text notes and basal
     * temperature.
     */
    @Provides
    fun provideGetAllNotesForDayUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository
    ) =
        GetAllNotesForDayUseCase(
            tagRepository,
            weightRepository,
            textNoteRepository,
            basalTemperatureRepository
        )

    /**
     * This binds the app.cycle4 type; the presenter asks for a different class,
     * app.cycle.interactor.GetCycleCalendarRangeUseCase, so it is not fed from here.
     */
    @Provides
    fun provideGetCycleCalendarRangeUseCase(
        cycleRepository: CycleEntityRepository
    ) =
        GetCycleCalendarRangeUseCase(cycleRepository)

    /**
     * The same GetCycleInfoUseCase type is also handed straight to the presenter.
     */
    @Provides
    fun provideGetDalnoVikInfoUseCase(
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase
    ) =
        GetDalnoVikInfoKtUseCase(
            tagRepository,
            cycleRepository,
            getCycleInfoUseCase
        )

    @Provides
    fun provideGetDaysOfCyclesWeekUseCase(
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): GetDaysOfCyclesWeekUseCase =
        GetDaysOfCyclesWeekUseCase(findDayOfCycleUseCase)

    /**
     * The method name speaks of a previous cycle, but the binding is CycleStartUseCase, which the
     * presenter receives as getPrevCycleUseCase.
     */
    @Provides
    fun provideGetPrevCycleUseCase(
        cycleRepository: CycleEntityRepository
    ) = CycleStartUseCase(cycleRepository)

    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository) =
        ReminderByIdUseCase(reminderRepository)

    @Provides
    fun provideHasAnyTagsUseCase(
        tagRepository: TagRepository
    ): HasAnyTagsUseCase =
        HasAnyTagsUseCase(tagRepository)

    /**
     * This returns NonPriroTecRule, which the presenter takes as
     * isAssistantsEntryAvailableUseCase.
     */
    @Provides
    fun provideIsAssistantsEntryAvailableUseCase(purchaseStore: PurchaseStore) =
        NonPriroTecRule(purchaseStore)

    /**
     * This and the next two providers take the same three dependencies but build distinct types,
     * so their bindings do not collide.
     */
    @Provides
    fun provideIsButtonNewMainScreenAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ) =
        FeatureUseCase(keyValueStorage, trackEventUseCase, installationService)

    /**
     * Dagger binds HasActiveProfileUseCase here; the presenter receives it as
     * isConceptionContentAvailableUseCase.
     */
    @Provides
    fun provideIsConceptionContentAvailableUseCase(getProfileUseCase: GetUserUseCase) =
        HasActiveProfileUseCase(getProfileUseCase)

    @Provides
    fun provideIsFeatureOrderAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ) =
        FeatureOrderYesterdayTomorrowUseCase(
            keyValueStorage,
            trackEventUseCase,
            installationService
        )

    @Provides
    fun provideIsTorviRioAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ) =
        TorviRioUseCase(keyValueStorage, trackEventUseCase, installationService)

    /**
     * Wraps the same GetUserUseCase type as the conception provider but binds
     * IsDateValidForProfileUseCase, which the presenter takes as isSymptomLevelsAvailableUseCase.
     */
    @Provides
    fun provideIsSymptomLevelsAvailableUseCase(getProfileUseCase: GetUserUseCase) =
        IsDateValidForProfileUseCase(getProfileUseCase)

    /**
     * Consumed by provideVirtualSlots; it keeps its record in the key-value store.
     */
    @Provides
    fun provideMarkAssistantShownUseCase(
        keyValueStorage: KeyValueStore
    ): ShownAtRecorder =
        ShownAtRecorder(keyValueStorage)

    @Provides
    fun provideMarkHintAsShownUseCase(keyValueStorage: KeyValueStore) =
        MarkHintShownUseCase(keyValueStorage)

    /**
     * Arguments are passed by position in the same order as the parameters, so adding or moving a
     * dependency means changing both lists together with the constructor. Some parameters use
     * fully qualified types that differ from the imports, such as analytics.TrackEventUseCase here
     * against app.content2.TrackEventUseCase elsewhere; those are separate bindings.
     */
    @Provides
    fun provideMyCyclePresenter(
        isConceptionContentAvailableUseCase: HasActiveProfileUseCase,
        subscribeToUpdatePredictionUseCase: PredictionFlowUseCase,
        isSymptomLevelsAvailableUseCase: IsDateValidForProfileUseCase,
        canShowRepeatReminderUseCase: CanShowRepeatReminderUseCase,
        getCycleCalendarRangeUseCase: app.cycle.interactor.GetCycleCalendarRangeUseCase,
        getDaysOfCyclesWeekUseCase: GetDaysOfCyclesWeekUseCase,
        getAllNotesForDatesUseCase: GetAllNotesForDatesUseCase,
        getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
        markHintAsShownUseCase: MarkHintShownUseCase,
        getPrevCycleUseCase: CycleStartUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        canShowHintUseCase: ShouldShowHintUseCase,
        getStoriesUseCase: StoryListUseCase,
        trackEventUseCase: analytics.TrackEventUseCase,
        getProfileUseCase: app.onboarding4.GetProfileUseCase,
        hasAnyTagsUseCase: HasAnyTagsUseCase,
        virtualSlotS: AssistantVirtualSlot,
        isDailyTasksAvailableUseCase: app.experiments.DailyTasksAvailableUseCase,
        isPartnerModeAvailableUseCase: domain.partner.interactor.IsPartnerModeRemoteEnabledUseCase,
        isCycleDecodeSixPagesAvailableUseCase: app.experiments.CycleDecodeSixPagesAvailableUseCase,
        observeCycleDecodeCardsUseCase: cycle.decode2.ObserveCycleDecodeCardsUseCase,
        getCycleDecodeTopicOfDayUseCase: cycle.decode2.GetCycleDecodeTopicOfDayUseCase,
        selectCycleDecodeDayCardsUseCase: cycle.decode2.SelectCycleDecodeDayCardsUseCase,
        isDailyCheckinsAnotherPreviewAvailableUseCase: app.experiments.DailyCheckinsAnotherPreviewAvailableUseCase
    ): MyCyclePresenter =
        MyCyclePresenter(
            isConceptionContentAvailableUseCase,
            subscribeToUpdatePredictionUseCase,
            isSymptomLevelsAvailableUseCase,
            canShowRepeatReminderUseCase,
            getCycleCalendarRangeUseCase,
            getDaysOfCyclesWeekUseCase,
            getAllNotesForDatesUseCase,
            getDalnoVikInfoUseCase,
            markHintAsShownUseCase,
            getPrevCycleUseCase,
            getCycleInfoUseCase,
            canShowHintUseCase,
            getStoriesUseCase,
            trackEventUseCase,
            getProfileUseCase,
            hasAnyTagsUseCase,
            virtualSlotS,
            isDailyTasksAvailableUseCase,
            isPartnerModeAvailableUseCase,
            isCycleDecodeSixPagesAvailableUseCase,
            observeCycleDecodeCardsUseCase,
            getCycleDecodeTopicOfDayUseCase,
            selectCycleDecodeDayCardsUseCase,
            isDailyCheckinsAnotherPreviewAvailableUseCase
        )

    /**
     * The TypeStore is passed as updatePredictionService and becomes the source of the prediction
     * flow the presenter subscribes to.
     */
    @Provides
    fun provideSubscribeToUpdatePredictionUseCase(
        updatePredictionService: TypeStore
    ) = PredictionFlowUseCase(updatePredictionService)

    /**
     * AssistantVirtualSlot is only an import alias, so the binding key is VirtualSlotS itself, the
     * type the presenter requests as virtualSlotS.
     */
    @Provides
    fun provideVirtualSlots(
        getSessionUseCase: SessionFetchAction,
        trackEventUseCase: TrackEventUseCase,
        markAssistantShownUseCase: ShownAtRecorder,
        getActualBannerUseCase: GetActualBannerUseCase,
        bannerLauncher: BannerSlotLauncher
    ): AssistantVirtualSlot =
        AssistantVirtualSlot(
            getSessionUseCase,
            trackEventUseCase,
            markAssistantShownUseCase,
            getActualBannerUseCase,
            bannerLauncher
        )
}

/*
 * Wires the symptom list presenter's dependencies for Dagger. It supplies stateless helpers built
 * with no arguments, use cases built from repositories and the key-value store, and composite use
 * cases that read, cache and save all notes of one day. Many imports are renamed with `as`, so a
 * provider's name or a parameter name often follows a different term than the class it actually
 * constructs. Dagger matches provider parameters by type, so their order does not matter, but the
 * arguments passed to each constructor are positional and must follow that constructor.
 */
package app.di.notes

import app.reminder2.IsOCReminderActiveUseCase
import app.content2.TrackEventUseCase
import zalvotia.SaveBasalTemperature as ChangeBasalTemperatureWithoutSavingUseCase
import zalvotia.MarkFirstBasalTemperatureAddedUseCase
import zalvotia.SaveBasalTemperatureKtxUseCase as SaveBasalTemperatureUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.notifications.TextNoteRepository as NoteDao
import app.profile.interactor.GetWeightMetricSystemUseCase as GetWeightMetricSystemAction
import app.story.UpdateStoryUseCase as StoryUpdateUseCase
import app.analytics2.TagRepository
import app.deeplinks.BasalTemperatureRepository as BasalTemperatureDao
import app.meta.ReminderRepository
import com.gartavio.womancalendar.symptom.list.mvp.SymptomListPresenter
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.notes.interactor.NotesSnapshotUseCase as ChangeNotesCacheUseCase
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notes.interactor.SaveAllNotesForDayUseCase
import app.domain.notetypes.GetUnorderedNoteTypesUseCase as GetHiddenNoteTypesUseCase
import app.domain.notetypes.GetNoteTypesWithMenstrualFlowUseCase as GetNoteTypesUseCase
import app.domain.notetypes.GetOrderedNoteTypesUseCase
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase
import symptom.streak.UpdateStreakUseCase
import milestone.SymptomsMilestoneHandler
import restriction.AddRestrictionActionUseCase
import cycle.model.TypeStore as UpdatePredictionService
import app.library.TagSelectionUseCase as ChangeSelectedTagsWithoutSavingUseCase
import app.library.SymptomSuggestionsUseCase as GetPredictedTagsUseCase
import app.library.SaveTagsUseCase2 as SaveTagsUseCase
import app.billing.StoryRepository
import app.common.KeyValueStore as Storage
import textnote.ParamToTextNoteMapper as ChangeTextNoteWithoutSavingUseCase
import textnote.SaveTextNoteUseCase
import app.payments.WeightRepository
import weight.chart.MarkFirstWeightAddedUseCase
import weight.chart.SaveWeightKtxUseCase
import weight.chart.WeightEntryBuilder as WeightEntryFactory
import app.profile.interactor.GetUserUseCase as GetProfileUseCase

@Module
class SymptomListModule {

    @Provides
    @Reusable
    fun provideChangeBasalTemperatureWithoutSavingUseCase() = ChangeBasalTemperatureWithoutSavingUseCase()

    /**
     * Gathers the four change-without-saving helpers into NotesSnapshotUseCase, which is imported
     * under the alias ChangeNotesCacheUseCase; the weight helper is the WeightEntryFactory
     * instance from the provider below.
     */
    @Provides
    @Reusable
    fun provideChangeNotesCacheUseCase(
        changeWeightWithoutSavingUseCase: WeightEntryFactory,
        changeTextNoteWithoutSavingUseCase: ChangeTextNoteWithoutSavingUseCase,
        changeSelectedTagsWithoutSavingUseCase: ChangeSelectedTagsWithoutSavingUseCase,
        changeBasalTemperatureWithoutSavingUseCase: ChangeBasalTemperatureWithoutSavingUseCase
    ) = ChangeNotesCacheUseCase(
        changeWeightWithoutSavingUseCase,
        changeTextNoteWithoutSavingUseCase,
        changeSelectedTagsWithoutSavingUseCase,
        changeBasalTemperatureWithoutSavingUseCase
    )

    @Provides
    @Reusable
    fun provideChangeSelectedTagsWithoutSavingUseCase() = ChangeSelectedTagsWithoutSavingUseCase()

    @Provides
    @Reusable
    fun provideChangeTextNoteWithoutSavingUseCase() = ChangeTextNoteWithoutSavingUseCase()

    /**
     * Returns a WeightEntryFactory, the alias for WeightEntryBuilder, which matches the type the
     * notes cache provider above requests.
     */
    @Provides
    @Reusable
    fun provideChangeWeightWithoutSavingUseCase() = WeightEntryFactory()

    /**
     * Builds GetWeightMetricSystemAction from the key-value store; the presenter receives it as
     * checkMetricSystemUseCase.
     */
    @Provides
    @Reusable
    fun provideCheckMetricSystemUseCase(keyValueStorage: Storage) = GetWeightMetricSystemAction(keyValueStorage)

    /**
     * Read side of the day's notes, with one repository per note kind: tags, weight, text notes
     * and basal temperature.
     */
    @Provides
    @Reusable
    fun provideGetAllNotesForDayUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: NoteDao,
        basalTemperatureRepository: BasalTemperatureDao
    ) = GetAllNotesForDayUseCase(
        tagRepository,
        weightRepository,
        textNoteRepository,
        basalTemperatureRepository
    )

    /**
     * GetHiddenNoteTypesUseCase is the alias for GetUnorderedNoteTypesUseCase; like
     * GetNoteTypesUseCase it is derived from the ordered note types built below.
     */
    @Provides
    @Reusable
    fun provideGetHiddenNoteTypesUseCaseUseCase(
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
    ) = GetHiddenNoteTypesUseCase(getOrderedNoteTypesUseCase)

    @Provides
    @Reusable
    fun provideGetNoteTypesUseCase(getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase) =
        GetNoteTypesUseCase(getOrderedNoteTypesUseCase)

    /**
     * Ordering combines values from the key-value store with the recommended order from
     * GetRecommendedOrderNoteTypesUseCase.
     */
    @Provides
    @Reusable
    fun provideGetOrderedNoteTypesUseCase(
        keyValueStorage: Storage,
        getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase
    ) = GetOrderedNoteTypesUseCase(keyValueStorage, getRecommendedOrderNoteTypesUseCase)

    /**
     * GetPredictedTagsUseCase is the alias for SymptomSuggestionsUseCase, built from the profile
     * use case.
     */
    @Provides
    @Reusable
    fun provideGetPredictedTagsUseCase(getProfileUseCase: GetProfileUseCase) =
        GetPredictedTagsUseCase(getProfileUseCase)

    @Provides
    @Reusable
    fun provideGetRecommendedOrderNoteTypesUseCase() = GetRecommendedOrderNoteTypesUseCase()

    /**
     * Despite the invalidate wording, this constructs StoryUpdateUseCase, the alias for
     * UpdateStoryUseCase; the tag saver receives it as invalidateStoriesUseCase.
     */
    @Provides
    @Reusable
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository) = StoryUpdateUseCase(storyRepository)

    @Provides
    @Reusable
    fun provideIsOCReminderActiveUseCase(reminderRepository: ReminderRepository) =
        IsOCReminderActiveUseCase(reminderRepository)

    /**
     * Shares the key-value store with the weight marker below; each saver gets its own marker.
     */
    @Provides
    @Reusable
    fun provideMarkFirstBasalTemperatureAddedUseCase(
        keyValueStorage: Storage
    ) =
        MarkFirstBasalTemperatureAddedUseCase(keyValueStorage)

    @Provides
    @Reusable
    fun provideMarkFirstWeightAddedUseCase(
        keyValueStorage: Storage
    ) =
        MarkFirstWeightAddedUseCase(keyValueStorage)

    /**
     * Write side of the day's notes: it combines the per-kind savers with the prediction service,
     * imported as UpdatePredictionService for cycle.model.TypeStore, and the restriction use case.
     */
    @Provides
    @Reusable
    fun provideSaveAllNotesForDayUseCase(
        saveTagsUseCase: SaveTagsUseCase,
        saveTextNoteUseCase: SaveTextNoteUseCase,
        saveWeightKtxUseCase: SaveWeightKtxUseCase,
        updatePredictionService: UpdatePredictionService,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        saveBasalTemperatureKtxUseCase: SaveBasalTemperatureUseCase
    ) =
        SaveAllNotesForDayUseCase(
            saveTagsUseCase,
            saveTextNoteUseCase,
            saveWeightKtxUseCase,
            updatePredictionService,
            addRestrictionActionUseCase,
            saveBasalTemperatureKtxUseCase
        )

    /**
     * SaveBasalTemperatureUseCase is the alias for SaveBasalTemperatureKtxUseCase; like the weight
     * saver, it gets the streak use case and a first-entry marker.
     */
    @Provides
    @Reusable
    fun provideSaveBasalTemperatureUseCase(
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        basalTemperatureRepository: BasalTemperatureDao,
        markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase
    ) = SaveBasalTemperatureUseCase(
        trackEventUseCase, updateStreakUseCase, basalTemperatureRepository, markFirstBasalTemperatureAddedUseCase
    )

    /**
     * SaveTextNoteUseCase also takes UpdateStreakUseCase.
     */
    @Provides
    @Reusable
    fun provideSaveSelectedTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        updateMilestoneStreakUseCase: SymptomsMilestoneHandler,
        updatePredictionService: UpdatePredictionService,
        invalidateStoriesUseCase: StoryUpdateUseCase
    ) = SaveTagsUseCase(
        tagRepository, trackEventUseCase, updateStreakUseCase,
        updatePredictionService, invalidateStoriesUseCase, updateMilestoneStreakUseCase
    )

    /**
     * The parameter named updateMilestoneStreakUseCase is resolved by its type,
     * UpdateStreakUseCase, not by SymptomsMilestoneHandler.
     */
    @Provides
    @Reusable
    fun provideSaveTextNoteUseCase(
        trackEventUseCase: TrackEventUseCase,
        textNoteRepository: NoteDao,
        updateMilestoneStreakUseCase: UpdateStreakUseCase
    ) = SaveTextNoteUseCase(trackEventUseCase, textNoteRepository, updateMilestoneStreakUseCase)

    /**
     * The provider name drops the Ktx suffix, but the result is SaveWeightKtxUseCase, the type
     * SaveAllNotesForDayUseCase requests.
     */
    @Provides
    @Reusable
    fun provideSaveWeightUseCase(
        trackEventUseCase: TrackEventUseCase,
        weightRepository: WeightRepository,
        updateStreakUseCase: UpdateStreakUseCase,
        markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase
    ) =
        SaveWeightKtxUseCase(trackEventUseCase, weightRepository, updateStreakUseCase, markFirstWeightAddedUseCase)

    /**
     * The constructor receives checkMetricSystemUseCase first, and the hidden note types before
     * the reminder check, unlike the provider's parameter order; keep that positional order when
     * the constructor changes.
     */
    @Provides
    @Reusable
    fun providesSymptomListPresenter(
        getNoteTypesUseCase: GetNoteTypesUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        getPredictedTagsUseCase: GetPredictedTagsUseCase,
        changeNotesCacheUseCase: ChangeNotesCacheUseCase,
        getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        saveAllNotesForDayUseCase: SaveAllNotesForDayUseCase,
        isOCReminderActiveUseCase: IsOCReminderActiveUseCase,
        getHiddenNoteTypesUseCase: GetHiddenNoteTypesUseCase
    ) = SymptomListPresenter(
        checkMetricSystemUseCase,
        getNoteTypesUseCase,
        findDayOfCycleUseCase,
        getPredictedTagsUseCase,
        changeNotesCacheUseCase,
        getAllNotesForDayUseCase,
        saveAllNotesForDayUseCase,
        getHiddenNoteTypesUseCase,
        isOCReminderActiveUseCase
    )
}

/*
 * Wires the note-taking domain into a Dagger graph, building each use case from its collaborators
 * and ending in SymptomListPresenter. Note-type lookups form one chain:
 * GetRecommendedOrderNoteTypesUseCase feeds GetOrderedNoteTypesUseCase, which in turn feeds both
 * GetNoteTypesWithMenstrualFlowUseCase and GetUnorderedNoteTypesUseCase. Saving forms a second
 * chain: weight, text-note, tag and basal-temperature savers are built from repositories, event
 * tracking and the streak updater, then combined in SaveAllNotesForDayUseCase. Four parameterless
 * providers feed NotesSnapshotUseCase, while GetAllNotesForDayUseCase receives the tag, weight,
 * text-note and basal-temperature repositories. None of the providers carries a scope annotation,
 * so Dagger calls them again on each request for their type.
 */
package app.di10

import app.analytics2.TagRepository
import app.billing.StoryRepository
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.deeplinks.BasalTemperatureRepository
import app.domain.notetypes.GetNoteTypesWithMenstrualFlowUseCase
import app.domain.notetypes.GetOrderedNoteTypesUseCase
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase
import app.domain.notetypes.GetUnorderedNoteTypesUseCase
import app.library.SaveTagsUseCase2
import app.library.SymptomSuggestionsUseCase
import app.library.TagSelectionUseCase
import app.meta.ReminderRepository
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notes.interactor.NotesSnapshotUseCase
import app.notes.interactor.SaveAllNotesForDayUseCase
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.reminder2.IsOCReminderActiveUseCase
import app.story.UpdateStoryUseCase
import zalvotia.MarkFirstBasalTemperatureAddedUseCase
import zalvotia.SaveBasalTemperature
import zalvotia.SaveBasalTemperatureKtxUseCase
import com.gartavio.womancalendar.symptom.list.mvp.SymptomListPresenter
import cycle.model.TypeStore
import symptom.streak.UpdateStreakUseCase
import milestone.SymptomsMilestoneHandler
import textnote.ParamToTextNoteMapper
import textnote.SaveTextNoteUseCase
import weight.chart.MarkFirstWeightAddedUseCase
import weight.chart.SaveWeightKtxUseCase
import weight.chart.WeightEntryBuilder
import restriction.AddRestrictionActionUseCase

/**
 * Dagger treats each provider's parameters as dependencies and resolves them from the component
 * graph. A parameter type with no binding there fails at compile time, not at runtime.
 */
@dagger.Module
class DomainModule {

    /**
     * Wraps the ordered lookup, so the note types it returns depend on how
     * GetOrderedNoteTypesUseCase derives its order.
     */
    @dagger.Provides
    fun provideGetNoteTypesUseCase(getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase): GetNoteTypesWithMenstrualFlowUseCase {
        return GetNoteTypesWithMenstrualFlowUseCase(getOrderedNoteTypesUseCase)
    }

    @dagger.Provides
    fun provideGetRecommendedOrderNoteTypesUseCase(): GetRecommendedOrderNoteTypesUseCase {
        return GetRecommendedOrderNoteTypesUseCase()
    }

    /**
     * KeyValueStore is also requested by the two first-entry markers and the metric-system check
     * below. All four use cases therefore get their store from the same binding.
     */
    @dagger.Provides
    fun provideGetOrderedNoteTypesUseCase(
        keyValueStorage: KeyValueStore,
        getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase,
    ): GetOrderedNoteTypesUseCase {
        return GetOrderedNoteTypesUseCase(keyValueStorage, getRecommendedOrderNoteTypesUseCase)
    }

    @dagger.Provides
    fun provideGetPredictedTagsUseCase(
        getProfileUseCase: GetUserUseCase,
    ): SymptomSuggestionsUseCase {
        return SymptomSuggestionsUseCase(getProfileUseCase)
    }

    /**
     * TrackEventUseCase and UpdateStreakUseCase are also requested by the text-note, tag and
     * basal-temperature savers. All four save paths therefore get their tracking and streak
     * collaborators from the same bindings. The marker comes from
     * provideMarkFirstWeightAddedUseCase.
     */
    @dagger.Provides
    fun provideSaveWeightKtxUseCase(
        trackEventUseCase: TrackEventUseCase,
        weightRepository: WeightRepository,
        updateStreakUseCase: UpdateStreakUseCase,
        markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase,
    ): SaveWeightKtxUseCase {
        return SaveWeightKtxUseCase(
            trackEventUseCase,
            weightRepository,
            updateStreakUseCase,
            markFirstWeightAddedUseCase
        )
    }

    @dagger.Provides
    fun provideMarkFirstWeightAddedUseCase(
        keyValueStorage: KeyValueStore,
    ): MarkFirstWeightAddedUseCase {
        return MarkFirstWeightAddedUseCase(keyValueStorage)
    }

    @dagger.Provides
    fun provideMarkFirstBasalTemperatureAddedUseCase(
        keyValueStorage: KeyValueStore,
    ): MarkFirstBasalTemperatureAddedUseCase {
        return MarkFirstBasalTemperatureAddedUseCase(keyValueStorage)
    }

    @dagger.Provides
    fun provideSaveTextNoteUseCase(
        trackEventUseCase: TrackEventUseCase,
        textNoteRepository: TextNoteRepository,
        updateStreakUseCase: UpdateStreakUseCase,
    ): SaveTextNoteUseCase {
        return SaveTextNoteUseCase(trackEventUseCase, textNoteRepository, updateStreakUseCase)
    }

    /**
     * TypeStore is requested here and again by provideSaveAllNotesForDayUseCase, so the tag saver
     * and the day saver get it from one binding. UpdateStoryUseCase comes from
     * provideInvalidateStoriesUseCase below.
     */
    @dagger.Provides
    fun provideSaveTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        updatePredictionService: TypeStore,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateMilestoneStreakUseCase: SymptomsMilestoneHandler,
    ): SaveTagsUseCase2 {
        return SaveTagsUseCase2(tagRepository, trackEventUseCase, updateStreakUseCase, updatePredictionService, invalidateStoriesUseCase, updateMilestoneStreakUseCase)
    }

    /**
     * Within this module, the only consumer of this provider and the next three parameterless ones
     * is provideChangeNotesCacheUseCase. Because there is no scope, each request builds a fresh
     * instance.
     */
    @dagger.Provides
    fun provideChangeWeightWithoutSavingUseCase(): WeightEntryBuilder {
        return WeightEntryBuilder()
    }

    @dagger.Provides
    fun provideChangeTextNoteWithoutSavingUseCase(): ParamToTextNoteMapper {
        return ParamToTextNoteMapper()
    }

    @dagger.Provides
    fun provideChangeSelectedTagsWithoutSavingUseCase(): TagSelectionUseCase {
        return TagSelectionUseCase()
    }

    @dagger.Provides
    fun provideChangeBasalTemperatureWithoutSavingUseCase(): SaveBasalTemperature {
        return SaveBasalTemperature()
    }

    @dagger.Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    /**
     * Mirrors the weight saver's wiring: tracking, streak update, a repository and a first-entry
     * marker. Here the marker comes from provideMarkFirstBasalTemperatureAddedUseCase. The
     * argument order differs from the weight saver, because it follows this constructor.
     */
    @dagger.Provides
    fun provideSaveBasalTemperatureKtxUseCase(
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        basalTemperatureRepository: BasalTemperatureRepository,
        markFirstBasalTemperatureAddedUseCase: MarkFirstBasalTemperatureAddedUseCase,
    ): SaveBasalTemperatureKtxUseCase {
        return SaveBasalTemperatureKtxUseCase(
            trackEventUseCase,
            updateStreakUseCase,
            basalTemperatureRepository,
            markFirstBasalTemperatureAddedUseCase
        )
    }

    /**
     * Combines the four parameterless providers and receives no repository. This differs from
     * GetAllNotesForDayUseCase and SaveAllNotesForDayUseCase, which deal with the same four kinds
     * of entry.
     */
    @dagger.Provides
    fun provideChangeNotesCacheUseCase(
        changeWeightWithoutSavingUseCase: WeightEntryBuilder,
        changeTextNoteWithoutSavingUseCase: ParamToTextNoteMapper,
        changeSelectedTagsWithoutSavingUseCase: TagSelectionUseCase,
        changeBasalTemperatureWithoutSavingUseCase: SaveBasalTemperature,
    ): NotesSnapshotUseCase {
        return NotesSnapshotUseCase(
            changeWeightWithoutSavingUseCase,
            changeTextNoteWithoutSavingUseCase,
            changeSelectedTagsWithoutSavingUseCase,
            changeBasalTemperatureWithoutSavingUseCase,
        )
    }

    /**
     * Aggregates the tag, text-note, weight and basal-temperature savers, plus TypeStore and
     * AddRestrictionActionUseCase. The saver providers are unscoped, so each request for this type
     * builds a new set of savers beneath it.
     */
    @dagger.Provides
    fun provideSaveAllNotesForDayUseCase(
        saveTagsUseCase: SaveTagsUseCase2,
        saveTextNoteUseCase: SaveTextNoteUseCase,
        saveWeightKtxUseCase: SaveWeightKtxUseCase,
        updatePredictionService: TypeStore,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        saveBasalTemperatureKtxUseCase: SaveBasalTemperatureKtxUseCase,
    ): SaveAllNotesForDayUseCase {
        return SaveAllNotesForDayUseCase(
            saveTagsUseCase,
            saveTextNoteUseCase,
            saveWeightKtxUseCase,
            updatePredictionService,
            addRestrictionActionUseCase,
            saveBasalTemperatureKtxUseCase,
        )
    }

    /**
     * Gets its reminder data only from ReminderRepository. Within this module, its only consumer
     * is the presenter.
     */
    @dagger.Provides
    fun provideIsOCReminderActiveUseCase(
        reminderRepository: ReminderRepository,
    ): IsOCReminderActiveUseCase {
        return IsOCReminderActiveUseCase(reminderRepository)
    }

    /**
     * Shares its source with provideGetNoteTypesUseCase, since both wrap
     * GetOrderedNoteTypesUseCase. A change to how that order is derived therefore affects both
     * lookups.
     */
    @dagger.Provides
    fun provideGetHiddenNoteTypesUseCase(
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase,
    ): GetUnorderedNoteTypesUseCase {
        return GetUnorderedNoteTypesUseCase(getOrderedNoteTypesUseCase)
    }

    /**
     * Reads from the same KeyValueStore binding as the note-type ordering and the first-entry
     * markers. The presenter receives this instance as its first constructor argument.
     */
    @dagger.Provides
    fun provideCheckMetricSystemUseCase(
        keyValueStorage: KeyValueStore,
    ): GetWeightMetricSystemUseCase {
        return GetWeightMetricSystemUseCase(keyValueStorage)
    }

    /**
     * Receives the tag, weight, text-note and basal-temperature repositories. Those same
     * repositories are the ones the individual savers above are built from.
     */
    @dagger.Provides
    fun provideGetAllNotesForDayUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository,
    ): GetAllNotesForDayUseCase {
        return GetAllNotesForDayUseCase(
            tagRepository,
            weightRepository,
            textNoteRepository,
            basalTemperatureRepository,
        )
    }

    /**
     * Gathers the read, snapshot and save use cases built above, plus FindDayOfCycleUseCase from
     * the graph, for the presenter.
     */
    @dagger.Provides
    fun provideSymptomListPresenter(
        getNoteTypesUseCase: GetNoteTypesWithMenstrualFlowUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        getPredictedTagsUseCase: SymptomSuggestionsUseCase,
        changeNotesCacheUseCase: NotesSnapshotUseCase,
        getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        saveAllNotesForDayUseCase: SaveAllNotesForDayUseCase,
        isOCReminderActiveUseCase: IsOCReminderActiveUseCase,
        getHiddenNoteTypesUseCase: GetUnorderedNoteTypesUseCase,
    ): SymptomListPresenter {
        // Arguments follow SymptomListPresenter's constructor order, which differs from this
        // provider's parameter order. The metric-system check comes first, and the unordered
        // note-type lookup comes before the reminder check. Every argument type is distinct, so a
        // misplaced argument fails to compile rather than silently swapping collaborators.
        return SymptomListPresenter(
            checkMetricSystemUseCase,
            getNoteTypesUseCase,
            findDayOfCycleUseCase,
            getPredictedTagsUseCase,
            changeNotesCacheUseCase,
            getAllNotesForDayUseCase,
            saveAllNotesForDayUseCase,
            getHiddenNoteTypesUseCase,
            isOCReminderActiveUseCase,
        )
    }
}

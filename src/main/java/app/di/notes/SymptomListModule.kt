package app.di.notes

import ocreminder.IsOCReminderActiveUseCase
import analytics.TrackEventUseCase
import app.basal2.ChangeZalvoTiaWithoutSavingUseCase
import app.basal2.MarkFirstZalvoTiaAddedUseCase
import app.basal2.SaveZalvoTiaUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.notes2.NoteDao
import app.onboarding4.GetWeightMetricSystemAction
import app.story.StoryUpdateUseCase
import app.tag.TagRepository
import zalvotia.ZalvoTiaDao
import reminder.ReminderRepository
import com.gartavio.womancalendar.symptom.list.mvp.SymptomListPresenter
import dagger.Module
import dagger.Provides
import dagger.Reusable
import notes.ChangeNotesCacheUseCase
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notes.interactor.SaveAllNotesForDayUseCase
import notetypes.GetHiddenNoteTypesUseCase
import notetypes.GetNoteTypesUseCase
import notetypes.GetOrderedNoteTypesUseCase
import notetypes.GetRecommendedOrderNoteTypesUseCase
import milestone.SymptomsMilestoneHandler
import restriction.AddRestrictionActionUseCase
import cycle.model.TypeStore as UpdatePredictionService
import tags.ChangeSelectedTagsWithoutSavingUseCase
import tags.GetPredictedTagsUseCase
import tags.SaveTagsUseCase
import story.StoryRepository
import storage.Storage
import textnote.ChangeTextNoteWithoutSavingUseCase
import textnote.SaveTextNoteUseCase
import weight.WeightRepository
import weight2.MarkFirstWeightAddedUseCase
import weight2.SaveWeightKtxUseCase
import weight2.WeightEntryFactory
import app.onboarding4.GetProfileUseCase

@Module
class SymptomListModule {

    @Provides
    @Reusable
    fun provideChangeZalvoTiaWithoutSavingUseCase() = ChangeZalvoTiaWithoutSavingUseCase()

    /**
     * The weight slot takes the WeightEntryFactory bound by
     * provideChangeWeightWithoutSavingUseCase. The parameter name does not match that type.
     */
    @Provides
    @Reusable
    fun provideChangeNotesCacheUseCase(
        changeWeightWithoutSavingUseCase: WeightEntryFactory,
        changeTextNoteWithoutSavingUseCase: ChangeTextNoteWithoutSavingUseCase,
        changeSelectedTagsWithoutSavingUseCase: ChangeSelectedTagsWithoutSavingUseCase,
        changeZalvoTiaWithoutSavingUseCase: ChangeZalvoTiaWithoutSavingUseCase
    ) = ChangeNotesCacheUseCase(
        changeWeightWithoutSavingUseCase,
        changeTextNoteWithoutSavingUseCase,
        changeSelectedTagsWithoutSavingUseCase,
        changeZalvoTiaWithoutSavingUseCase
    )

    @Provides
    @Reusable
    fun provideChangeSelectedTagsWithoutSavingUseCase() = ChangeSelectedTagsWithoutSavingUseCase()

    @Provides
    @Reusable
    fun provideChangeTextNoteWithoutSavingUseCase() = ChangeTextNoteWithoutSavingUseCase()

    /**
     * Despite the method name, this binds WeightEntryFactory, not a use case.
     */
    @Provides
    @Reusable
    fun provideChangeWeightWithoutSavingUseCase() = WeightEntryFactory()

    /**
     * The presenter receives this binding as checkMetricSystemUseCase.
     */
    @Provides
    @Reusable
    fun provideCheckMetricSystemUseCase(keyValueStorage: Storage) = GetWeightMetricSystemAction(keyValueStorage)

    /**
     * The parameters named as repositories receive NoteDao and ZalvoTiaDao. The argument
     * order must match GetAllNotesForDayUseCase's constructor.
     */
    @Provides
    @Reusable
    fun provideGetAllNotesForDayUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: NoteDao,
        zalvoTiaRepository: ZalvoTiaDao
    ) = GetAllNotesForDayUseCase(
        tagRepository,
        weightRepository,
        textNoteRepository,
        zalvoTiaRepository
    )

    /**
     * Dagger resolves bindings by return type, so the repeated suffix in this method name has no
     * effect.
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
     * Both GetNoteTypesUseCase and GetHiddenNoteTypesUseCase are built on this binding. Changing
     * its dependencies affects both.
     */
    @Provides
    @Reusable
    fun provideGetOrderedNoteTypesUseCase(
        keyValueStorage: Storage,
        getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase
    ) = GetOrderedNoteTypesUseCase(keyValueStorage, getRecommendedOrderNoteTypesUseCase)

    @Provides
    @Reusable
    fun provideGetPredictedTagsUseCase(getProfileUseCase: GetProfileUseCase) =
        GetPredictedTagsUseCase(getProfileUseCase)

    @Provides
    @Reusable
    fun provideGetRecommendedOrderNoteTypesUseCase() = GetRecommendedOrderNoteTypesUseCase()

    /**
     * Binds StoryUpdateUseCase, which SaveTagsUseCase receives as invalidateStoriesUseCase.
     */
    @Provides
    @Reusable
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository) = StoryUpdateUseCase(storyRepository)

    @Provides
    @Reusable
    fun provideIsOCReminderActiveUseCase(reminderRepository: ReminderRepository) =
        IsOCReminderActiveUseCase(reminderRepository)

    /**
     * This binding, the weight marker below, the ordered note types and the metric system action
     * all take the same Storage binding.
     */
    @Provides
    @Reusable
    fun provideMarkFirstZalvoTiaAddedUseCase(
        keyValueStorage: Storage
    ) =
        MarkFirstZalvoTiaAddedUseCase(keyValueStorage)

    @Provides
    @Reusable
    fun provideMarkFirstWeightAddedUseCase(
        keyValueStorage: Storage
    ) =
        MarkFirstWeightAddedUseCase(keyValueStorage)

    /**
     * UpdatePredictionService goes both here and into SaveTagsUseCase, so a tag save may reach it
     * through both paths.
     */
    @Provides
    @Reusable
    fun provideSaveAllNotesForDayUseCase(
        saveTagsUseCase: SaveTagsUseCase,
        saveTextNoteUseCase: SaveTextNoteUseCase,
        saveWeightKtxUseCase: SaveWeightKtxUseCase,
        updatePredictionService: UpdatePredictionService,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        saveZalvoTiaKtxUseCase: SaveZalvoTiaUseCase
    ) =
        SaveAllNotesForDayUseCase(
            saveTagsUseCase,
            saveTextNoteUseCase,
            saveWeightKtxUseCase,
            updatePredictionService,
            addRestrictionActionUseCase,
            saveZalvoTiaKtxUseCase
        )

    /**
     * SaveAllNotesForDayUseCase receives this binding under the name
     * saveZalvoTiaKtxUseCase.
     */
    @Provides
    @Reusable
    fun provideSaveZalvoTiaUseCase(
        trackEventUseCase: TrackEventUseCase,
        zalvoTiaRepository: ZalvoTiaDao,
        markFirstZalvoTiaAddedUseCase: MarkFirstZalvoTiaAddedUseCase
    ) = SaveZalvoTiaUseCase(
        trackEventUseCase, zalvoTiaRepository, markFirstZalvoTiaAddedUseCase
    )

    /**
     * SaveTextNoteUseCase also takes SymptomsMilestoneHandler, under the same parameter name.
     */
    @Provides
    @Reusable
    fun provideSaveSelectedTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: TrackEventUseCase,
        updateMilestoneStreakUseCase: SymptomsMilestoneHandler,
        updatePredictionService: UpdatePredictionService,
        invalidateStoriesUseCase: StoryUpdateUseCase
    ) = SaveTagsUseCase(
        tagRepository, trackEventUseCase, updateMilestoneStreakUseCase,
        updatePredictionService, invalidateStoriesUseCase
    )

    @Provides
    @Reusable
    fun provideSaveTextNoteUseCase(
        trackEventUseCase: TrackEventUseCase,
        textNoteRepository: NoteDao,
        updateMilestoneStreakUseCase: SymptomsMilestoneHandler
    ) = SaveTextNoteUseCase(trackEventUseCase, textNoteRepository, updateMilestoneStreakUseCase)

    @Provides
    @Reusable
    fun provideSaveWeightUseCase(
        trackEventUseCase: TrackEventUseCase,
        weightRepository: WeightRepository,
        markFirstWeightAddedUseCase: MarkFirstWeightAddedUseCase
    ) =
        SaveWeightKtxUseCase(trackEventUseCase, weightRepository, markFirstWeightAddedUseCase)

    /**
     * The arguments are passed in SymptomListPresenter's constructor order, which differs from the
     * parameter order above. Each has a distinct type, so a wrong position fails to compile
     * instead of wiring the wrong object.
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

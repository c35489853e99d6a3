/*
 * Provides the presenter for the symptom question screen and the use cases it needs, mostly by
 * wrapping TagRepository, Storage, StoryRepository or GetUserUseCase. Several types arrive through
 * import aliases, so a name in this file can differ from the class it stands for;
 * GetTagsInForDayUseCase and SaveTagsUseCase, for example, are aliases of SaveTagsUseCase and
 * SaveTagsUseCase2. Providers are unscoped, so each injection builds new instances.
 */
package symptoms.question.di

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomsPresenter
import app.cycle4.FindDayOfCycleUseCase
import dagger.Module
import dagger.Provides
import app.experiments.GetValidationSplitTestGroupUseCase
import app.experiments.NotAloneSymptomStoryExperiment
import milestone.SymptomsMilestoneHandler
import symptom.streak.UpdateStreakUseCase
import cycle.model.TypeStore as UpdatePredictionService
import app.profile.interactor.GetUserUseCase
import app.tags.question.SaveQuestionSymptomsShownDateUseCase
import storage.Storage
import app.story.StoryUpdateUseCase
import story.StoryRepository
import symptoms.PrimarySymptomSelector
import app.analytics2.TagRepository
import app.library.TagSelectionUseCase as ChangeSelectedTagsWithoutSavingUseCase
import app.library.SymptomSuggestionsUseCase as GetPredictedTagsUseCase
import app.library.SaveTagsUseCase as GetTagsInForDayUseCase
import app.library.SaveTagsUseCase2 as SaveTagsUseCase

@Module
class SymptomsQuestionModule {

    @Provides
    fun provideChangeSelectedTagsUseCase() = ChangeSelectedTagsWithoutSavingUseCase()

    /**
     * The GetUserUseCase is named getProfileUseCase here; Dagger matches it by type only.
     */
    @Provides
    fun provideGetPredictedTagsUseCase(getProfileUseCase: GetUserUseCase) =
            GetPredictedTagsUseCase(getProfileUseCase)

    @Provides
    fun provideGetSymptomSupportTypeUseCase() = PrimarySymptomSelector()

    @Provides
    fun provideGetTagsInForDayUseCase(tagRepository: TagRepository) =
        GetTagsInForDayUseCase(tagRepository)

    fun provideGetValidationSplitTestGroupUseCase(keyValueStorage: Storage) =
        GetValidationSplitTestGroupUseCase(keyValueStorage)

    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository) =
            StoryUpdateUseCase(storyRepository)

    /**
     * The resulting NotAloneSymptomStoryExperiment reaches the presenter as
     * isNotAloneAndSymptomStoryAvailableUseCase.
     */
    @Provides
    fun provideIsNotAloneAndSymptomStoryAvailableUseCase(
            keyValueStorage: Storage,
            trackEventUseCase: TrackEventUseCase,
            getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
    ) = NotAloneSymptomStoryExperiment(keyValueStorage, trackEventUseCase, getValidationSplitTestGroupUseCase)

    @Provides
    fun provideMarkQuestionSymptomsShownUseCase(keyValueStorage: Storage) =
            SaveQuestionSymptomsShownDateUseCase(keyValueStorage)

    /**
     * Collects nine collaborators; SaveTagsUseCase comes from provideSaveTagsUseCase at the
     * bottom, while FindDayOfCycleUseCase and the analytics TrackEventUseCase come from other
     * bindings.
     */
    @Provides
    fun provideQuestionSymptomsPresenter(
        saveTagsUseCase: SaveTagsUseCase,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        getTagsInForDayUseCase: GetTagsInForDayUseCase,
        getPredictedTagsUseCase: GetPredictedTagsUseCase,
        markQuestionSymptomsShownUseCase: SaveQuestionSymptomsShownDateUseCase,
        changeSelectedTagsWithoutSavingUseCase: ChangeSelectedTagsWithoutSavingUseCase,
        isNotAloneAndSymptomStoryAvailableUseCase: NotAloneSymptomStoryExperiment,
        getSymptomSupportTypeUseCase: PrimarySymptomSelector
    ) =
        QuestionSymptomsPresenter(
            saveTagsUseCase,
            trackEventUseCase,
            findDayOfCycleUseCase,
            getTagsInForDayUseCase,
            getPredictedTagsUseCase,
            markQuestionSymptomsShownUseCase,
            changeSelectedTagsWithoutSavingUseCase,
            isNotAloneAndSymptomStoryAvailableUseCase,
            getSymptomSupportTypeUseCase
        )

    /**
     * Takes app.content2.TrackEventUseCase and app.story.UpdateStoryUseCase by full name; these
     * are different types from the imported analytics.TrackEventUseCase and StoryUpdateUseCase, so
     * this module's StoryUpdateUseCase provider does not satisfy them. Arguments follow the
     * constructor's order, which puts updateMilestoneStreakUseCase last, unlike the parameter
     * list.
     */
    @Provides
    fun provideSaveTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: app.content2.TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        updateMilestoneStreakUseCase: SymptomsMilestoneHandler,
        updatePredictionService: UpdatePredictionService,
        invalidateStoriesUseCase: app.story.UpdateStoryUseCase
    ) =
            SaveTagsUseCase(
                tagRepository,
                trackEventUseCase,
                updateStreakUseCase,
                updatePredictionService,
                invalidateStoriesUseCase,
                updateMilestoneStreakUseCase
            )

}

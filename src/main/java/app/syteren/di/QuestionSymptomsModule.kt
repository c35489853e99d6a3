/*
 * Builds the question symptoms presenter and its use cases with plain constructor calls. The tag,
 * story, profile and key-value dependencies go into the smaller use cases, and those go into
 * SaveTagsUseCase and the presenter. No method here calls another, so the caller wires the results
 * together, and every call makes a new object.
 */
package app.syteren.di

import app.analytics2.TagRepository
import app.billing.StoryRepository
import app.common.KeyValueStore as KeyValueStorage
import app.content2.TrackEventUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.library.ChangeSelectedTagsWithoutSavingUseCase
import app.library.GetPredictedTagsUseCase
import app.library.GetTagsInForDayUseCase
import app.library.SaveTagsUseCase
import app.prediction.UpdatePredictionService
import app.onboarding4.GetProfileUseCase
import app.story.InvalidateStoriesUseCase
import symptom.streak.UpdateStreakUseCase
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomsPresenter
import questions.symptoms.MarkQuestionSymptomsShownUseCase

class QuestionSymptomsModule {

    /**
     * The seven use cases go to the presenter constructor in the order they are declared here;
     * each has a distinct type, so a mismatch fails at compile time.
     */
    fun provideQuestionSymptomsPresenter(
        saveTagsUseCase: SaveTagsUseCase,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        getTagsInForDayUseCase: GetTagsInForDayUseCase,
        getPredictedTagsUseCase: GetPredictedTagsUseCase,
        markQuestionSymptomsShownUseCase: MarkQuestionSymptomsShownUseCase,
        changeSelectedTagsWithoutSavingUseCase: ChangeSelectedTagsWithoutSavingUseCase,
    ) = QuestionSymptomsPresenter(
        saveTagsUseCase,
        trackEventUseCase,
        findDayOfCycleUseCase,
        getTagsInForDayUseCase,
        getPredictedTagsUseCase,
        markQuestionSymptomsShownUseCase,
        changeSelectedTagsWithoutSavingUseCase
    )

    /**
     * Needs the InvalidateStoriesUseCase from provideInvalidateStoriesUseCase as an input, so when
     * wired by hand that one must be built first.
     */
    fun provideSaveTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        updatePredictionService: UpdatePredictionService,
        invalidateStoriesUseCase: InvalidateStoriesUseCase
    ) = SaveTagsUseCase(
        tagRepository,
        trackEventUseCase,
        updateStreakUseCase,
        updatePredictionService,
        invalidateStoriesUseCase
    )

    fun provideGetTagsInForDayUseCase(tagRepository: TagRepository) =
        GetTagsInForDayUseCase(tagRepository)

    fun provideGetPredictedTagsUseCase(getProfileUseCase: GetProfileUseCase) =
        GetPredictedTagsUseCase(getProfileUseCase)

    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository) =
        InvalidateStoriesUseCase(storyRepository)

    /**
     * Takes no dependencies; every call returns a new instance.
     */
    fun provideChangeSelectedTagsWithoutSavingUseCase() = ChangeSelectedTagsWithoutSavingUseCase()

    /**
     * Takes the KeyValueStore imported under the KeyValueStorage alias, while the module in
     * app.symptoms.di2 builds its use case from storage.Storage.
     */
    fun provideMarkQuestionSymptomsShownUseCase(keyValueStorage: KeyValueStorage) =
        MarkQuestionSymptomsShownUseCase(keyValueStorage)

}

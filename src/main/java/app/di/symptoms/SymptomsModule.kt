/*
 * Builds the objects behind a symptoms question screen. A TagRepository feeds both
 * GetTagsInForDayUseCase and SaveTagsUseCase. SaveTagsUseCase also gets streak, prediction, story
 * and tracking collaborators. The presenter combines the save, tracking and day-lookup use cases,
 * so it needs the outputs of the other two providers.
 */
package app.di.symptoms

import app.content2.TrackEventUseCase
import app.library.GetTagsInForDayUseCase
import app.library.SaveTagsUseCase
import app.story.InvalidateStoriesUseCase
import app.analytics2.TagRepository
import com.gartavio.womancalendar.onboarding.app.step.questions.symptoms.mvp.QuestionSymptomListPresenter
import cycle.model.UpdatePredictionService
import symptom.streak.UpdateStreakUseCase

class SymptomsModule {

    fun provideGetTagsInForDayUseCase(tagRepository: TagRepository): GetTagsInForDayUseCase =
        GetTagsInForDayUseCase(tagRepository)

    /**
     * Each call creates a new presenter, so whether instances are shared depends entirely on the
     * caller.
     */
    fun providePresenter(
        saveTagsUseCase: SaveTagsUseCase,
        trackEventUseCase: TrackEventUseCase,
        getTagsInForDayUseCase: GetTagsInForDayUseCase
    ): QuestionSymptomListPresenter =
        QuestionSymptomListPresenter(
            saveTagsUseCase,
            trackEventUseCase,
            getTagsInForDayUseCase
        )

    /**
     * The TrackEventUseCase passed here and to providePresenter may or may not be the same
     * instance, depending on the caller.
     */
    fun provideSaveTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        updatePredictionService: UpdatePredictionService,
        invalidateStoriesUseCase: InvalidateStoriesUseCase
    ): SaveTagsUseCase =
        SaveTagsUseCase(
            tagRepository,
            trackEventUseCase,
            updateStreakUseCase,
            updatePredictionService,
            invalidateStoriesUseCase
        )
}

/*
 * Dagger module for the question symptoms viewer presenter. It makes the shown-date use case from
 * key-value storage, and the presenter takes it together with the event tracker. Neither method is
 * scoped, so each request builds new objects.
 */
package app.symptoms.di2

import app.tags.question.SaveQuestionSymptomsShownDateUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.symptom.question.viewer.mvp.QuestionSymptomsViewerPresenter
import dagger.Module
import dagger.Provides
import storage.Storage as KeyValueStorage

@Module
class QuestionSymptomsModule {

    @Provides
    fun provideMarkQuestionSymptomsShownUseCase(
        keyValueStorage: KeyValueStorage,
    ) = SaveQuestionSymptomsShownDateUseCase(keyValueStorage)

    @Provides
    fun provideQuestionSymptomsViewerPresenter(
        trackEventUseCase: TrackEventUseCase,
        markQuestionSymptomsShownUseCase: SaveQuestionSymptomsShownDateUseCase,
    ) = QuestionSymptomsViewerPresenter(trackEventUseCase, markQuestionSymptomsShownUseCase)
}

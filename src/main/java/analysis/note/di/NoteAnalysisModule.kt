package analysis.note.di

import app.tags.analysis.GetAnalysisItemsUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.statistics.analysis.dialog.mvp.NoteAnalysisDialogPresenter
import dagger.Module
import dagger.Provides
import app.tag.TagRepository

/**
 * These providers are unscoped, so every injection builds a new presenter and a new use case. Only
 * TagRepository comes from elsewhere in the graph.
 */
@Module
class NoteAnalysisModule {

    @Provides
    fun provideAnalysisItemsUseCase(tagRepository: TagRepository): GetAnalysisItemsUseCase {
        return GetAnalysisItemsUseCase(tagRepository)
    }

    @Provides
    fun provideNoteAnalysisPresenter(
        getAnalysisItemsUseCase: GetAnalysisItemsUseCase,
        trackEventUseCase: TrackEventUseCase
    ): NoteAnalysisDialogPresenter {
        return NoteAnalysisDialogPresenter(
            getAnalysisItemsUseCase,
            trackEventUseCase
        )
    }
}

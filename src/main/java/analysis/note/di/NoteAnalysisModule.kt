/*
 * Wires the note analysis dialog: builds GetAnalysisItems from a TagRepository and hands it, with
 * TrackEventUseCase, to NoteAnalysisDialogPresenter, so Dagger resolves the presenter through the
 * provider above it.
 */
package analysis.note.di

import tags.analysis.GetAnalysisItems
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.statistics.analysis.dialog.mvp.NoteAnalysisDialogPresenter
import dagger.Module
import dagger.Provides
import app.analytics2.TagRepository

@Module
class NoteAnalysisModule {

    @Provides
    fun provideAnalysisItemsUseCase(tagRepository: TagRepository): GetAnalysisItems {
        return GetAnalysisItems(tagRepository)
    }

    /**
     * Unscoped, so every injection builds a new presenter and use case.
     */
    @Provides
    fun provideNoteAnalysisPresenter(
        getAnalysisItemsUseCase: GetAnalysisItems,
        trackEventUseCase: TrackEventUseCase
    ): NoteAnalysisDialogPresenter {
        return NoteAnalysisDialogPresenter(
            getAnalysisItemsUseCase,
            trackEventUseCase
        )
    }
}

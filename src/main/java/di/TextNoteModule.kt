/*
 * Builds the text note presenter by hand from the app component alone, with no other Dagger
 * bindings involved.
 */
package di

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.note.text.mvp.TextNotePresenter
import dagger.Module
import dagger.Provides
import usecase.GetTextNoteUseCase
import usecase.RemoveNoteTagUseCase
import usecase.SaveTextNoteUseCase

/**
 * The text note view's presenter, over the app component's text note store, tracking and streak.
 */
@Module
class TextNoteModule {

    @Provides
    fun providePresenter(appComponent: AppComponent): TextNotePresenter {
        // The value from getReminderService is passed to both the save chain and the get chain, so
        // both work on the same store object.
        val textNoteRepository = appComponent.getReminderService()
        val saveTextNoteUseCase = textnote.SaveTextNoteUseCase(
            appComponent.getAnalytics(), textNoteRepository, appComponent.getUpdateStreakUseCase()
        )
        return TextNotePresenter(
            RemoveNoteTagUseCase(),
            SaveTextNoteUseCase(interactor.SaveTextNoteUseCase(saveTextNoteUseCase)),
            GetTextNoteUseCase(interactor.GetTextNoteUseCase(textNoteRepository))
        )
    }
}

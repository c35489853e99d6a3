package notedi

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.note.text.mvp.TextNotePresenter
import dagger.Module
import dagger.Provides

/**
 * The text note presenter for the newer day text note view, built as di.TextNoteModule builds it for TextNoteView.
 */
@Module
class NoteModule {

    @Provides
    fun providePresenter(appComponent: AppComponent): TextNotePresenter =
        di.TextNoteModule().providePresenter(appComponent)
}

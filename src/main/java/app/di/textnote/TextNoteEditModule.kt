/*
 * Provides a new TextNoteEditPresenter, built without arguments, on each injection.
 */
package app.di.textnote

import com.gartavio.womancalendar.symptom.list.text.mvp.TextNoteEditPresenter
import dagger.Module
import dagger.Provides

@Module
class TextNoteEditModule {

    @Provides
    fun provideTextNoteEditPresenter(): TextNoteEditPresenter {
        return TextNoteEditPresenter()
    }
}

/*
 * Dagger module that supplies a new TextNoteEditPresenter, built with no dependencies, on each
 * request.
 */
package textnote2

import com.gartavio.womancalendar.symptom.list.text.mvp.TextNoteEditPresenter
import dagger.Module
import dagger.Provides

@Module
class TextNoteEditModule {
    @Provides
    fun createPresenter(): TextNoteEditPresenter =
        TextNoteEditPresenter()
}

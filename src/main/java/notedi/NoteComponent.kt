/*
 * Dagger graph for the newer day text note view; the builder binds the app component as an
 * instance, which NoteModule's presenter provider reads.
 */
package notedi

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.note.text.ui.TextNoteViewNew
import dagger.BindsInstance
import dagger.Component

/**
 * Injects the newer day text note view.
 */
@Component(modules = [NoteModule::class])
interface NoteComponent {

    fun inject(view: TextNoteViewNew)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun noteModule(module: NoteModule): Builder
        fun build(): NoteComponent
    }
}

/*
 * A Dagger interface for the text note view. Its builder binds the app component as an instance,
 * which TextNoteModule's provider then takes as its parameter.
 */
package di

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.note.text.ui.TextNoteView
import dagger.BindsInstance
import dagger.Component

/**
 * Injects a day's text note view.
 */
@Component(modules = [TextNoteModule::class])
interface TextNoteComponent {

    fun inject(view: TextNoteView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun textNoteModule(module: TextNoteModule): Builder
        fun build(): TextNoteComponent
    }
}

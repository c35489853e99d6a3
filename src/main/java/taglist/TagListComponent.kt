/*
 * Dagger builds this component. The builder binds the app component as an instance,
 * TagListModule's presenter method reads from it, and inject fills the view's injected members.
 */
package taglist

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.note.ui.TagListView
import dagger.BindsInstance
import dagger.Component

/**
 * Injects a day's tag list view.
 */
@Component(modules = [TagListModule::class])
interface TagListComponent {

    fun inject(view: TagListView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: TagListModule): Builder
        fun build(): TagListComponent
    }
}

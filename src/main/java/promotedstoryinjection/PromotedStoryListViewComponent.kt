/*
 * Dagger component that injects PromotedStoryListView. Its builder takes the app component as a
 * bound instance, along with the module that builds the presenter from it.
 */
package promotedstoryinjection

import app.di2.AppComponent
import com.gartavio.womancalendar.story.list.promo.ui.PromotedStoryListView
import dagger.BindsInstance
import dagger.Component

/**
 * Injects the promoted story list view.
 */
@Component(modules = [PromotedStoryListViewModule::class])
interface PromotedStoryListViewComponent {

    fun inject(view: PromotedStoryListView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun promotedStoryListViewModule(module: PromotedStoryListViewModule): Builder
        fun build(): PromotedStoryListViewComponent
    }
}

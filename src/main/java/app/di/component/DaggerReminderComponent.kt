/*
 * Builds the implant reminder presenter by hand from ReminderModule providers fed with objects
 * taken from the app component, then sets it on the view.
 */
package app.di.component

import app.di2.AppComponent
import com.gartavio.womancalendar.reminder.dradario.implant.ui.ImplantReminderView
import com.gartavio.womancalendar.reminder.dradario.implant.ui.ImplantReminderViewMembersInjector

/**
 * Injects ImplantReminderView from the app component and a ReminderModule. Obtain instances
 * through builder(); the app component is required, the module is created when not set.
 */
class DaggerReminderComponent private constructor(
    private val module: ReminderModule,
    private val appComponent: AppComponent,
) {

    fun inject(view: ImplantReminderView) {
        // One tracker is fetched and shared by the presenter and the save use case. The article
        // repository is fetched twice, once for each reminder use case.
        val trackEventUseCase = appComponent.getAnalytics()
        ImplantReminderViewMembersInjector.injectPresenter(
            view,
            module.providePresenter(
                trackEventUseCase,
                module.provideGetReminderUseCase(appComponent.getArticleRepository()),
                module.provideSaveReminderUseCase(appComponent.getArticleRepository(), trackEventUseCase),
                module.provideUpdateReminderDateUseCase(appComponent.getArticleService())
            )
        )
    }

    /**
     * The internal constructor keeps construction inside the module, so other code goes through
     * builder().
     */
    class Builder internal constructor() {

        private var appComponent: AppComponent? = null
        private var module: ReminderModule? = null

        fun appComponent(appComponent: AppComponent): Builder {
            this.appComponent = appComponent
            return this
        }

        fun module(module: ReminderModule): Builder {
            this.module = module
            return this
        }

        fun build(): DaggerReminderComponent {
            // checkNotNull throws IllegalStateException with the given message when no app
            // component was set.
            val appComponent = checkNotNull(appComponent) { "AppComponent must be set" }
            // The setters can be called in any order before build.
            return DaggerReminderComponent(module ?: ReminderModule(), appComponent)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/*
 * Fluent builder: the setters return the builder for chaining, and build returns a lambda injector
 * that assembles a presenter for each view passed to it and injects it.
 */
package app.reminder.injection

import app.di2.AppComponent
import com.gartavio.womancalendar.reminder.dradario.injection.ui.InjectionReminderView
import com.gartavio.womancalendar.reminder.dradario.injection.ui.InjectionReminderViewMembersInjector

/**
 * Builds the injector of InjectionReminderView from the app component and an
 * InjectionReminderModule. The app component is required; the module is created when not set.
 */
class ViewComponentBuilder private constructor() {

    private var appComponent: AppComponent? = null
    private var module: InjectionReminderModule? = null

    fun appComponent(appComponent: AppComponent): ViewComponentBuilder {
        this.appComponent = appComponent
        return this
    }

    fun module(module: InjectionReminderModule): ViewComponentBuilder {
        this.module = module
        return this
    }

    fun build(): InjectionReminderViewInjector {
        // Fails with IllegalStateException when build runs, not later at injection, if
        // appComponent was never called.
        val appComponent = checkNotNull(appComponent) { "AppComponent must be set" }
        // Resolved once per build, so every view injected by this injector shares the same module
        // instance.
        val module = module ?: InjectionReminderModule()
        // Each call asks the app component again for its dependencies and calls the module
        // providers again, so nothing is reused between views.
        return InjectionReminderViewInjector { view ->
            val trackEventUseCase = appComponent.getAnalytics()
            InjectionReminderViewMembersInjector.injectPresenter(
                view,
                module.providePresenter(
                    trackEventUseCase,
                    module.provideGetReminderUseCase(appComponent.getArticleRepository()),
                    module.provideSaveReminderUseCase(appComponent.getArticleRepository(), trackEventUseCase),
                    module.provideUpdateReminderDateUseCase(appComponent.getArticleService())
                )
            )
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to obtain a builder.
         */
        @JvmStatic
        fun builder(): ViewComponentBuilder = ViewComponentBuilder()
    }
}

/*
 * Assembles the ring reminder view's injector by hand. The two setters store the app component and
 * the module on a builder. build checks them and returns an injector object, and each inject call
 * then creates a presenter from the module's provider methods and hands it to the view.
 */
package ringdi

import app.di2.AppComponent
import com.gartavio.womancalendar.reminder.dradario.ring.ui.RingReminderView
import com.gartavio.womancalendar.reminder.dradario.ring.ui.RingReminderViewMembersInjector
import reminder.ring.di.RingReminderModule
import reminder.ring.di.RingReminderViewInjector

/**
 * Builds the injector of RingReminderView from the app component and a RingReminderModule. The
 * app component is required; the module is created when not set.
 */
class RingReminderComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: RingReminderModule? = null

    /**
     * Returns the same builder so that calls chain, and a second call replaces the first value.
     */
    fun appComponent(appComponent: AppComponent): RingReminderComponent {
        this.appComponent = appComponent
        return this
    }

    fun module(module: RingReminderModule): RingReminderComponent {
        this.module = module
        return this
    }

    fun build(): RingReminderViewInjector {
        // Throws IllegalStateException with this message when build runs before an app component
        // was given.
        val appComponent = checkNotNull(appComponent) { "AppComponent must be set" }
        val module = module ?: RingReminderModule()
        // The injector captures these local values, so later setter calls on the builder don't
        // reach it; every inject call builds new use cases and a new presenter.
        return object : RingReminderViewInjector {
            override fun inject(ringReminderView: RingReminderView) {
                // One analytics object from the app component goes to both the presenter and the
                // save use case.
                val trackEventUseCase = appComponent.getAnalytics()
                RingReminderViewMembersInjector.injectPresenter(
                    ringReminderView,
                    module.provideRingReminderPresenter(
                        trackEventUseCase,
                        module.provideGetReminderUseCase(appComponent.getArticleRepository()),
                        module.provideSaveReminderUseCase(appComponent.getArticleRepository(), trackEventUseCase),
                        module.provideUpdateReminderDateUseCase(appComponent.getArticleService())
                    )
                )
            }
        }
    }

    companion object {
        /**
         * With the constructor private, builder() is the only way to get an empty builder.
         */
        @JvmStatic
        fun builder(): RingReminderComponent = RingReminderComponent()
    }
}

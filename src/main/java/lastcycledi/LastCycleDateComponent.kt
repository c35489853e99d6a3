package lastcycledi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.lastcycle.ui.LastCycleDateView
import dagger.BindsInstance
import dagger.Component

/**
 * The last-cycle-date step view's graph. The app component comes in as an instance, as for the
 * upgrade button (nw.DiComponent).
 */
@Component(modules = [LastCycleDateModule::class])
interface LastCycleDateComponent {

    fun inject(view: LastCycleDateView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun lastCycleDateModule(module: LastCycleDateModule): Builder
        fun build(): LastCycleDateComponent
    }
}

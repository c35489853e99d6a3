package goaldi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.goal.ui.GoalView
import dagger.BindsInstance
import dagger.Component

/**
 * The goal step view's graph. The app component comes in as an instance, as for the last-cycle-date
 * step (lastcycledi.LastCycleDateComponent).
 */
@Component(modules = [GoalModule::class])
interface GoalComponent {

    fun inject(view: GoalView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun goalModule(module: GoalModule): Builder
        fun build(): GoalComponent
    }
}

package remindersetupdi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.reminder.ui.ReminderSetupView
import dagger.BindsInstance
import dagger.Component

/**
 * The reminder setup step view's graph. The app component comes in as an instance, as for the
 * last-cycle-date step (lastcycledi.LastCycleDateComponent).
 */
@Component(modules = [ReminderSetupModule::class])
interface ReminderSetupComponent {

    fun inject(view: ReminderSetupView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun reminderSetupModule(module: ReminderSetupModule): Builder
        fun build(): ReminderSetupComponent
    }
}

package periodlengthdi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.periodlength.ui.PeriodLengthView
import dagger.BindsInstance
import dagger.Component

/**
 * The period-length step view's graph. The app component comes in as an instance, as for the upgrade
 * button (nw.DiComponent).
 */
@Component(modules = [PeriodLengthModule::class])
interface PeriodLengthComponent {

    fun inject(view: PeriodLengthView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun periodLengthModule(module: PeriodLengthModule): Builder
        fun build(): PeriodLengthComponent
    }
}

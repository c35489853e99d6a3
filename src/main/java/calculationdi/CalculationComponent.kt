package calculationdi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.calculation.ui.CalculationView
import dagger.BindsInstance
import dagger.Component

/**
 * The calculation step view's graph. The app component comes in as an instance, as for the
 * last-cycle-date step (lastcycledi.LastCycleDateComponent).
 */
@Component(modules = [CalculationModule::class])
interface CalculationComponent {

    fun inject(view: CalculationView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun calculationModule(module: CalculationModule): Builder
        fun build(): CalculationComponent
    }
}

package yearofbirth

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthView
import dagger.BindsInstance
import dagger.Component

/**
 * The year-of-birth step view's graph. The app component comes in as an instance, as for the upgrade
 * button (nw.DiComponent).
 */
@Component(modules = [YearOfBirthModule::class])
interface YearOfBirthComponent {

    fun inject(view: YearOfBirthView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: YearOfBirthModule): Builder
        fun build(): YearOfBirthComponent
    }
}

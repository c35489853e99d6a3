package cyclelengthdi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.cyclelength.ui.CycleLengthView
import dagger.BindsInstance
import dagger.Component

/**
 * The cycle-length step view's graph. The app component comes in as an instance, as for the upgrade
 * button (nw.DiComponent).
 */
@Component(modules = [CycleLengthModule::class])
interface CycleLengthComponent {

    fun inject(view: CycleLengthView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: CycleLengthModule): Builder
        fun build(): CycleLengthComponent
    }
}

package pinsetupdi

import app.di2.AppComponent
import com.gartavio.womancalendar.onboarding.step.pin.ui.PinSetupRequestView
import dagger.BindsInstance
import dagger.Component

/**
 * The PIN setup request step view's graph. The app component comes in as an instance, as for the
 * upgrade button (nw.DiComponent).
 */
@Component(modules = [PinSetupModule::class])
interface PinSetupComponent {

    fun inject(view: PinSetupRequestView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: PinSetupModule): Builder
        fun build(): PinSetupComponent
    }
}

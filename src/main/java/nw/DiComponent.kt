package nw

import app.di2.AppComponent
import com.gartavio.womancalendar.upgrade.ui.UpgradeView
import dagger.BindsInstance
import dagger.Component

/**
 * The upgrade button's graph. The app component comes in as an instance, not as a dependency:
 * it provides some types twice, which Dagger refuses as bindings.
 */
@Component(modules = [DiModule::class])
interface DiComponent {

    fun inject(view: UpgradeView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: DiModule): Builder
        fun build(): DiComponent
    }
}

/*
 * A Dagger interface whose generated builder takes the app component as a bound instance, so
 * CycleSummaryCardModule's provider can ask for it as a parameter.
 */
package di

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.summary.ui.SelneRoCardView
import dagger.BindsInstance
import dagger.Component

/**
 * Injects the older dayinfo cycle summary card.
 */
@Component(modules = [CycleSummaryCardModule::class])
interface CycleSummaryCardComponent {

    fun inject(view: SelneRoCardView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun cycleSummaryCardModule(module: CycleSummaryCardModule): Builder
        fun build(): CycleSummaryCardComponent
    }
}

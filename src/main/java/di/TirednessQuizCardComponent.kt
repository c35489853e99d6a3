/*
 * A Dagger interface for the tiredness quiz card. Its builder binds the app component as an
 * instance, from which TirednessQuizCardModule provides the card's theme and presenter.
 */
package di

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.tirednessQuiz.ui.TirednessQuizCardView
import dagger.BindsInstance
import dagger.Component

/**
 * Injects the day panel's tiredness quiz card.
 */
@Component(modules = [TirednessQuizCardModule::class])
interface TirednessQuizCardComponent {

    fun inject(view: TirednessQuizCardView)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun appComponent(appComponent: AppComponent): Builder
        fun module(module: TirednessQuizCardModule): Builder
        fun build(): TirednessQuizCardComponent
    }
}

package di

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.tirednessQuiz.mvp.TirednessQuizCardPresenter
import dagger.Module
import dagger.Provides
import onboarding7.AppTheme

/**
 * The tiredness quiz card's presenter and theme, from the app component's provisions.
 */
@Module
class TirednessQuizCardModule {

    @Provides
    fun provideAppTheme(appComponent: AppComponent): AppTheme = appComponent.getThemeProvider()

    @Provides
    fun providePresenter(appComponent: AppComponent): TirednessQuizCardPresenter =
        TirednessQuizCardPresenter(appComponent.getGetProfileUseCase(), appComponent.getTrackEventUseCase())
}

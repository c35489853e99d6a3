package app.zalrelix

import app.experiments.IsUserFromEuOrGBUseCase as AnalyticsTracker
import com.gartavio.womancalendar.extras.zalreLix.mvp.ZalreLixPresenter
import dagger.Module
import dagger.Provides

@Module
class ZalreLixModule {

    /**
     * Neither provider is scoped, so each injection builds a new presenter and a new
     * AnalyticsTracker.
     */
    @Provides
    fun providePresenter(isUserFromEuOrGBUseCase: AnalyticsTracker) =
        ZalreLixPresenter(isUserFromEuOrGBUseCase)

    @Provides
    fun provideIsUserFromEuOrGBUseCase() = AnalyticsTracker()
}

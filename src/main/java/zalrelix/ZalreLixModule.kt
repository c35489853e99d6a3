package zalrelix

import com.gartavio.womancalendar.extras.zalreLix.mvp.ZalreLixPresenter
import dagger.Module
import dagger.Provides
import app.experiments.IsUserFromEuOrGBUseCase

@Module
class ZalreLixModule {

    @Provides
    fun providePresenter(isUserFromEuOrGBUseCase: IsUserFromEuOrGBUseCase): ZalreLixPresenter {
        return ZalreLixPresenter(
            isUserFromEuOrGBUseCase = isUserFromEuOrGBUseCase
        )
    }

    /**
     * Unscoped, so each injection builds a new use case instance and presenter.
     */
    @Provides
    fun provideIsUserFromEuOrGBUseCase() = IsUserFromEuOrGBUseCase()
}

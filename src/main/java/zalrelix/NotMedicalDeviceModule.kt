/*
 * Dagger module supplying NotMedicalDevicePresenter and the IsUserFromEuOrGBUseCase the presenter
 * needs. Neither provider is scoped, so Dagger builds a new instance for every request.
 */
package zalrelix

import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter
import dagger.Module
import dagger.Provides
import app.experiments.IsUserFromEuOrGBUseCase

@Module
class NotMedicalDeviceModule {

    @Provides
    fun providePresenter(isUserFromEuOrGBUseCase: IsUserFromEuOrGBUseCase): NotMedicalDevicePresenter {
        return NotMedicalDevicePresenter(
            isUserFromEuOrGBUseCase = isUserFromEuOrGBUseCase
        )
    }

    @Provides
    fun provideIsUserFromEuOrGBUseCase() = IsUserFromEuOrGBUseCase()
}

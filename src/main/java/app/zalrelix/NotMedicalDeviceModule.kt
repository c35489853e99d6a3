/*
 * Dagger module that builds NotMedicalDevicePresenter from an AnalyticsTracker, which it also
 * provides as a new instance on each request.
 */
package app.zalrelix

import app.experiments.IsUserFromEuOrGBUseCase as AnalyticsTracker
import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter
import dagger.Module
import dagger.Provides

@Module
class NotMedicalDeviceModule {

    @Provides
    fun providePresenter(isUserFromEuOrGBUseCase: AnalyticsTracker) =
        NotMedicalDevicePresenter(isUserFromEuOrGBUseCase)

    @Provides
    fun provideIsUserFromEuOrGBUseCase() = AnalyticsTracker()
}

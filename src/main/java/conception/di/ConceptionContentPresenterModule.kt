/*
 * Dagger module that creates a ConceptionContentPresenter from the injected TrackEventUseCase; the
 * provider is unscoped, so each injection gets a new presenter.
 */
package conception.di

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.conception.mvp.ConceptionContentPresenter
import dagger.Module
import dagger.Provides

@Module
class ConceptionContentPresenterModule {
    @Provides
    fun providePresenter(trackEventUseCase: TrackEventUseCase): ConceptionContentPresenter {
        return ConceptionContentPresenter(trackEventUseCase)
    }
}

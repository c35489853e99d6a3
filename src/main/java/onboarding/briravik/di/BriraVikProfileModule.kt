/*
 * Dagger module that builds the BriraVikProfilePresenter, passing it the event-tracking and
 * user-update use cases.
 */
package onboarding.briravik.di

import analytics.TrackEventUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp.BriraVikProfilePresenter
import dagger.Module
import dagger.Provides

@Module
class BriraVikProfileModule {

    /**
     * With no scope annotation, Dagger calls this for every injection, giving a fresh presenter.
     */
    @Provides
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        saveProfileUseCase: UpdateUserUseCase,
    ): BriraVikProfilePresenter {
        return BriraVikProfilePresenter(trackEventUseCase, saveProfileUseCase)
    }

}

/*
 * Dagger module that builds an AboutCyclePresenter from an injected TrackEventUseCase; since it is
 * unscoped, each request gets a new presenter.
 */
package app.onboarding.aboutcycle

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.cycle.mvp.AboutCyclePresenter
import dagger.Module
import dagger.Provides

@Module
class AboutCycleModule {
    @Provides
    fun createAboutCyclePresenter(trackEventUseCase: TrackEventUseCase): AboutCyclePresenter {
        return AboutCyclePresenter(trackEventUseCase)
    }
}

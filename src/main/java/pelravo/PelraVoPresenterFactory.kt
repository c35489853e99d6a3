package pelravo

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.PelraVoPresenter
import dagger.Module
import dagger.Provides

@Module
class PelraVoPresenterFactory {

    /**
     * Returns a new PelraVoPresenter on every call. Nothing is cached.
     */
    @Provides
    fun createPresenter(trackEventUseCase: TrackEventUseCase): PelraVoPresenter {
        return PelraVoPresenter(trackEventUseCase)
    }
}

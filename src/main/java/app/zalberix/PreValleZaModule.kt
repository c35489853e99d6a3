package app.zalberix

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.valleza.zalbeRix.mvp.PreValleZaPresenter

class PreValleZaModule {
    /**
     * The event tracker is the only dependency this presenter takes.
     */
    fun providePreValleZaPresenter(
        trackEventUseCase: TrackEventUseCase
    ): PreValleZaPresenter {
        return PreValleZaPresenter(
            trackEventUseCase
        )
    }
}

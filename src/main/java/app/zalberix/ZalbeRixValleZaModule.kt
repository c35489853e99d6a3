/*
 * Builds a new ZalbeRixValleZaPresenter on each call, giving it the TrackEventUseCase it is
 * passed. The module keeps no state.
 */
package app.zalberix

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.app.step.valleza.zalbeRix.mvp.ZalbeRixValleZaPresenter

class ZalbeRixValleZaModule {
    fun provideZalbeRixValleZaPresenter(
        trackEventUseCase: TrackEventUseCase
    ): ZalbeRixValleZaPresenter {
        return ZalbeRixValleZaPresenter(
            trackEventUseCase
        )
    }
}

/*
 * Dagger module with an unscoped provider that wraps the injected TrackEventUseCase in a new
 * ValleZaRUPresenter on each request.
 */
package app.onboarding.valleza

import com.gartavio.womancalendar.onboarding.app.step.valleza.yoo.mvp.ValleZaRUPresenter
import analytics.TrackEventUseCase
import dagger.Module
import dagger.Provides

@Module
class ValleZaRUPresenterFactory {
    @Provides
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase,
    ): ValleZaRUPresenter {
        return ValleZaRUPresenter(
            trackEventUseCase
        )
    }
}

/*
 * A Dagger module for the free themes promo. The presenter's two promo use cases are both built
 * over the one Storage instance passed in, and each request gets a new pair.
 */
package di.themes

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.themes.mvp.FreeThemesPromoPresenter
import dagger.Module
import dagger.Provides
import eg.CanShowFreeThemesPromoUseCase
import eg.MarkFreeThemesShownUseCase
import storage.Storage

@Module
class FreeThemesPromoModule {

    @Provides
    fun provideFreeThemesPromoPresenter(
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage
    ): FreeThemesPromoPresenter {
        return FreeThemesPromoPresenter(
            trackEventUseCase,
            MarkFreeThemesShownUseCase(keyValueStorage),
            CanShowFreeThemesPromoUseCase(keyValueStorage)
        )
    }
}

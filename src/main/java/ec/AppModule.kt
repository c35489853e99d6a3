package ec

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import com.gartavio.womancalendar.basal.card.mvp.ZalvoTiaCardPresenter
import dh.CanShowZalvoTiaPayWallUseCase
import dh.GetZalvoTiaByDayUseCase
import lh.IsSymptomsScreenAvailableUseCase
import storage.Storage
import zalvotia.ZalvoTiaDao

/**
 * Provides the ZalvoTiaCardPresenter of ZalvoTiaCardView; a new presenter for each call.
 */
class AppModule {

    fun provideZalvoTiaCardPresenter(
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage,
        getProfileUseCase: GetProfileUseCase,
        zalvoTiaRepository: ZalvoTiaDao
    ): ZalvoTiaCardPresenter = ZalvoTiaCardPresenter(
        trackEventUseCase,
        GetWeightMetricSystemAction(keyValueStorage),
        IsSymptomsScreenAvailableUseCase(),
        GetZalvoTiaByDayUseCase(zalvoTiaRepository),
        CanShowZalvoTiaPayWallUseCase(getProfileUseCase)
    )
}

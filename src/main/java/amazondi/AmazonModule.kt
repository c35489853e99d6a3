package amazondi

import amazon.MarkAmazonShownUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.amazon.mvp.AmazonPresenter
import storage.Storage

/**
 * Provides the AmazonPresenter of AmazonBannerView; a new presenter for each call.
 */
class AmazonModule {

    fun provideAmazonPresenter(trackEventUseCase: TrackEventUseCase, keyValueStorage: Storage): AmazonPresenter =
        AmazonPresenter(trackEventUseCase, MarkAmazonShownUseCase(keyValueStorage))
}

package youtalkdi

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.banners.items.youTalk.mvp.YouTalkPresenter

/**
 * Provides the YouTalkPresenter of YouTalkBannerView; a new presenter for each call.
 */
class YouTalkBannerViewModule {

    fun provideYouTalkPresenter(trackEventUseCase: TrackEventUseCase): YouTalkPresenter = YouTalkPresenter(trackEventUseCase)
}

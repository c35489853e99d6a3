package trackevent

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import banner.cache.Banner
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import promo3.PromoActionEvent as BannerClickedEvent
import promo3.PromoBannerShownEvent as BannerShownEvent
import promo3.PromoClosedEvent as BannerClosedEvent

/**
 * View model of the restricted banner: tracks shown, clicked and closed events under one label
 * and tells the banner to open the review paywall or to go away.
 */
class TrackEventViewModel(
    private val banner: Banner,
    private val trackEventUseCase: TrackEventUseCase,
) : ViewModel(), ContainerHost<Any, TrackEventSideEffect> {

    private val restrictedTitle = "Restricted"

    // The creation block runs once per container, so the shown event is sent once per view model.
    override val container: Container<Any, TrackEventSideEffect> = container(initialState = Any()) {
        trackEventUseCase.trackSafely(BannerShownEvent(restrictedTitle))
    }

    fun onBannerClicked() = intent {
        trackEventUseCase.trackSafely(BannerClickedEvent(restrictedTitle))
        postSideEffect(TrackEventSideEffect.OpenReview("restricted banner"))
    }

    fun onCloseClicked() = intent {
        trackEventUseCase.trackSafely(BannerClosedEvent(restrictedTitle))
        postSideEffect(TrackEventSideEffect.Dismiss)
    }
}

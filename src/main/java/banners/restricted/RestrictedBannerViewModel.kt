/*
 * Orbit view model for a restricted banner that records shown, clicked and closed analytics events
 * and emits message side effects to the UI. An analytics title is chosen once from the banner's
 * slot. The shown event is sent from the container's creation block, and each intent tracks its
 * event before posting a side effect. The state carries no data, so side effects are the only
 * output.
 */
package banners.restricted

import androidx.lifecycle.ViewModel
import promo3.PromoActionEvent as BannerClickedEvent
import promo3.PromoClosedEvent as BannerClosedEvent
import promo3.PromoBannerShownEvent as BannerShownEvent
import app.analytics.placement.PaywallCategory
import app.content2.TrackEventUseCase
import banner.cache.Banner
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class RestrictedBannerViewModel(
    private val schemeBanner: Banner,
    private val trackEventUseCase: TrackEventUseCase,
) : ViewModel(),
    ContainerHost<Any, RestrictedBannerSideEffect> {
    /**
     * Set once per instance. For example, SELF_CARE gives "Restricted SelfCare", SETTINGS gives
     * "Restricted Settings", and any other slot gives "Restricted".
     */
    private val restrictedTitle = when (schemeBanner.slot) {
        PaywallCategory.SELF_CARE -> {
            "Restricted SelfCare"
        }
        PaywallCategory.SETTINGS -> {
            "Restricted Settings"
        }
        else -> {
            "Restricted"
        }
    }

    override val container: Container<Any, RestrictedBannerSideEffect> = container(initialState = Any()) {
        trackEventUseCase.executeSafely(BannerShownEvent(restrictedTitle))
    }

    fun onBannerClicked() = intent {
        trackEventUseCase.executeSafely(BannerClickedEvent(restrictedTitle))
        // The message text uses its own mapping, separate from the analytics title: SETTINGS
        // yields "Restricted" here, and any unlisted slot yields "restricted banner".
        val type = when (schemeBanner.slot) {
            PaywallCategory.SELF_CARE -> {
                "Restricted SelfCare"
            }
            PaywallCategory.SETTINGS -> {
                "Restricted"
            }
            else -> {
                "restricted banner"
            }
        }
        postSideEffect(RestrictedBannerSideEffect.Message(type))
    }

    /**
     * For any slot other than DISMISSIBLE the intent does nothing, with no event and no side
     * effect.
     */
    fun onCloseClicked() = intent {
        // Only this slot reacts to the close button
        if (schemeBanner.slot == PaywallCategory.DISMISSIBLE) {
            trackEventUseCase.executeSafely(BannerClosedEvent(restrictedTitle))
            val type = "restricted banner"
            postSideEffect(RestrictedBannerSideEffect.Message(type))
        }
    }

    companion object
}

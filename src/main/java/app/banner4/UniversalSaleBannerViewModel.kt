/*
 * Drives a sale banner through Orbit while holding no real state, since the state is a bare Any.
 * Building the container logs a shown event. Each click logs a click event, then posts an
 * OpenPayWall side effect whose title depends on the kind of sale.
 */
package app.banner4

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import app.sales.Sale
import app.sales.UniversalSaleBanner
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import promo3.PromoActionEvent as BannerClickedEvent
import promo3.PromoBannerShownEvent as BannerShownEvent
import app.banner.sale.viewmodel.UniversalSaleBannerSideEffect
import org.orbitmvi.orbit.viewmodel.container

class UniversalSaleBannerViewModel(
    private val saleBanner: UniversalSaleBanner,
    private val trackEventUseCase: TrackEventUseCase,
) : ViewModel(), ContainerHost<Any, UniversalSaleBannerSideEffect> {

    override val container: Container<Any, UniversalSaleBannerSideEffect> = container(Any()) {
        trackEventUseCase.executeOrDefault(BannerShownEvent(saleBanner.sale.analyticsName), null)
    }

    fun onBannerClicked() = intent {
        trackEventUseCase.executeOrDefault(BannerClickedEvent(saleBanner.sale.analyticsName), null)
        // The click is tracked earlier in the same intent, so it is logged before the paywall
        // opens.
        postSideEffect(UniversalSaleBannerSideEffect.OpenPayWall(this@UniversalSaleBannerViewModel.saleBanner.sale.getBannerTitle()))
    }

    /**
     * This when is an expression, so it must cover every Sale subtype; Sale.Trial, for example,
     * gives "Canceled Trial Banner".
     */
    private fun Sale.getBannerTitle(): String = when (this) {
        is Sale.Holiday -> "Sales Banner"
        is Sale.Personal -> "Personal Sale Banner"
        is Sale.Anniversary -> "Anniversary Banner"
        is Sale.Renew -> "Renew Premium Banner"
        is Sale.Trial -> "Canceled Trial Banner"
    }
}

/*
 * Turns CreationExtras into a PromoBannerViewModel by reading the banner stored under the shared
 * key and adding the three injected use cases.
 */
package app.promo.banner

import app.content2.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.promo.model.PromoBanner
import banner.check.BannerTimeChangeThreshold as GetPromoBannersChangeTimeUseCase
import app.promo.GetPromoBannersUseCase
import promo.PromoBannerViewModel

class PromoBannerViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
    private val getPromoBannersUseCase: GetPromoBannersUseCase,
    private val getPromoBannersChangeTimeUseCase: GetPromoBannersChangeTimeUseCase
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        val extraKey = key
        // The banner must be put into the extras under this same key before creation; otherwise
        // checkNotNull throws IllegalStateException naming the key.
        val banner: PromoBanner = checkNotNull(extras[extraKey]) {
            "Missing CreationExtra for key: ${extraKey::class.simpleName} ($extraKey)"
        }
        return PromoBannerViewModel(
            banner,
            trackEventUseCase,
            getPromoBannersUseCase,
            getPromoBannersChangeTimeUseCase
        )
    }
}

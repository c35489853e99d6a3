/*
 * Creates the promo banner view model from creation extras. The banner to show is read from the
 * extras under the shared creation key and passed in with the three injected use cases. The caller
 * must put a PromoBanner under that key before asking for the view model.
 */
package app.promo.di2

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import app.promo.GetPromoBannersUseCase
import promo.PromoBannerViewModel
import app.promo.model.PromoBanner
import banner.check.BannerTimeChangeThreshold
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory for providing promo ViewModel instances
 *
 */
class PromoBannerViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
    private val getPromoBannersUseCase: GetPromoBannersUseCase,
    private val getPromoBannersChangeTimeUseCase: BannerTimeChangeThreshold,
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        val banner = getPromoBannerCreationExtras(extras)

        return PromoBannerViewModel(
            banner,
            trackEventUseCase,
            getPromoBannersUseCase,
            getPromoBannersChangeTimeUseCase
        )
    }

    private fun getPromoBannerCreationExtras(extras: CreationExtras): PromoBanner {
        val extrasKey = getCreationKey()
        // A missing banner throws IllegalStateException naming the key, so no view model is built
        // without a banner.
        val extrasValue = checkNotNull(extras[extrasKey]) {
            "Missing CreationExtra for key: ${extrasKey::class.simpleName} ($extrasKey)"
        }
        return extrasValue
    }
}

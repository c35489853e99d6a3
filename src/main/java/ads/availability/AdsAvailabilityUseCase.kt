/*
 * Answers whether a banner may show by gating the general ad check on whether ads are initialized.
 */
package ads.availability

import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import banner.interactor.CanShowBannerUseCase

class AdsAvailabilityUseCase(
    private val canShowAdUseCase: CanShowAdUseCase,
    private val isAdsInitialized: () -> Boolean,
) : CanShowBannerUseCase() {
    override suspend fun execute(param: CanShowBannerUseCase.Param): Boolean {
        // When ads are not initialized, the result is false and the ad check is never called.
        return if (isAdsInitialized()) {
            canShowAdUseCase(CanShowAdUseCase.AdSpec.Banner, false)
        } else {
            false
        }
    }
}

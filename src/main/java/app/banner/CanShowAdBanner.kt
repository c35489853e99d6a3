/*
 * Decides whether the ad banner may show: false until the ads-initialized check passes, then the
 * answer from ShouldShowAdUseCase for an interstitial spec.
 */
package app.banner

import app.ads.ShouldShowAdUseCase
import banner.interactor.CanShowBannerUseCase

class CanShowAdBanner(
    private val canShowAdUseCase: ShouldShowAdUseCase,
    private val isAdsInitialized: () -> Boolean,
    private val isEditPeriodSource : Boolean
) : CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean {
        // isAdsInitialized is called on every check, so readiness is read fresh; while it is
        // false, ShouldShowAdUseCase is never invoked.
        return when (isAdsInitialized()) {
            false -> false
            true -> canShowAdUseCase(
                when (isEditPeriodSource) {
                    // isEditPeriodSource picks the edit-period spec instead of the plain
                    // interstitial one.
                    true -> ShouldShowAdUseCase.AdSpec.InterstitialEditPeriod
                    false -> ShouldShowAdUseCase.AdSpec.Interstitial
                },
                false
            )
        }
    }
}

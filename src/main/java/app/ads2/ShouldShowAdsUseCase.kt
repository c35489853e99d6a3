/*
 * Decides whether a banner may be shown: false while ads are uninitialized, otherwise the shared
 * ad check's answer for the Banner spec.
 */
package app.ads2

import app.ads.ShouldShowAdUseCase
import banner.interactor.CanShowBannerUseCase

class ShouldShowAdsUseCase(
    private val canShowAdUseCase: ShouldShowAdUseCase,
    private val isAdsInitialized: () -> Boolean
) : CanShowBannerUseCase() {

    override suspend fun execute(param: CanShowBannerUseCase.Param): Boolean {
        return if (isAdsInitialized.invoke()) {
            canShowAdUseCase(ShouldShowAdUseCase.AdSpec.Banner, false)
        } else {
            false
        }
    }
}

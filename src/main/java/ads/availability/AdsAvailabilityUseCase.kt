package ads.availability

import ads.usecase.CanShowAdUseCase
import banner.interactor.CanShowBannerUseCase

class AdsAvailabilityUseCase(
    private val canShowAdUseCase: CanShowAdUseCase,
    private val isAdsInitialized: () -> Boolean,
) : CanShowBannerUseCase() {
    override suspend fun execute(param: CanShowBannerUseCase.Param): Boolean {
        // Before ads are initialized this returns false without consulting canShowAdUseCase; the
        // banner param is never read.
        return if (isAdsInitialized()) {
            canShowAdUseCase.canShow(CanShowAdUseCase.Param.Target.BANNER, false)
        } else {
            false
        }
    }
}

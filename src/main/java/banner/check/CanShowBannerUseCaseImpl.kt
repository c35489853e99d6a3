/*
 * Decides whether a banner may be shown by asking a check registered for that exact banner first,
 * then falling back to the promo check.
 */
package banner.check

import banner.cache.Banner
import banner.interactor.CanShowBannerUseCase
import app.promo.model.PromoBanner

class CanShowBannerUseCaseImpl(
    private val localBanners: Map<out Banner, CanShowBannerUseCase>,
    private val canShowPromoBannerUseCase: BannerVisibilityCheck
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // A registered check's failure becomes false instead of falling through; only banners
        // absent from the map reach the type dispatch.
        return localBanners[param.banner]
            ?.executeForResult(param)
            ?.getOrDefault(false) ?: run {
            when (param.banner) {
                is PromoBanner -> canShowPromoBannerUseCase.executeForResult(param).getOrDefault(false)
                else -> false
            }
        }
    }
}

/*
 * Same lookup order as the plain banner check, with universal sale banners added: a per-banner
 * check from the map wins, then sale banners go to the active-sale check, promo banners to the
 * promo visibility check, and anything else is hidden.
 */
package banner.check

import banner.cache.Banner
import banner.interactor.CanShowBannerUseCase
import app.promo.model.PromoBanner
import app.sales.UniversalSaleBanner

class CanShowBannerWithSaleUseCaseImpl(
    private val localBanners: Map<out Banner, CanShowBannerUseCase>,
    private val canShowUniversalSaleBannerUseCase: HasActiveSaleCheck,
    private val canShowPromoBannerUseCase: BannerVisibilityCheck
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return localBanners[param.banner]
            ?.executeForResult(param)
            ?.getOrDefault(false) ?: run {
            // Branches are tried in order, so a banner that is both a sale and a promo banner uses
            // the sale check.
            when (param.banner) {
                is UniversalSaleBanner -> canShowUniversalSaleBannerUseCase.executeForResult(param).getOrDefault(false)
                is PromoBanner -> canShowPromoBannerUseCase.executeForResult(param).getOrDefault(false)
                else -> false
            }
        }
    }
}

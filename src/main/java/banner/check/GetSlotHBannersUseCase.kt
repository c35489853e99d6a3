/*
 * Takes the list that GetEvveToUseCaseImpl builds for the same slot and context. When the sale
 * mapper returns a Sale, it appends one UniversalSaleBanner, tagged with slot H and the value 2,
 * at the end.
 */
package banner.check

import app.analytics.placement.PaywallCategory
import app.sale2.ActiveSalePopupMapper
import app.sales.UniversalSaleBanner
import app.sales.Sale
import banner.cache.Banner
import banner.interactor.GetEvveToUseCase

class GetSlotHBannersUseCase constructor(
    private val getEvveToUseCaseImpl: GetEvveToUseCaseImpl,
    private val getActiveUniversalSaleBannerUseCase: ActiveSalePopupMapper,
) : GetEvveToUseCase() {

    override suspend fun buildUseCase(param: Param): List<Banner> {
        val banners = mutableListOf<Banner>()

        val result = getEvveToUseCaseImpl.executeForResult(Param(param.slot,param.slotContext))
        // getOrThrow rethrows any failure from the default lookup, so the sale check is never
        // reached in that case.
        val defaultBanners: List<Banner> = result.getOrThrow()

        banners.addAll(defaultBanners)

        val universalSaleBanner: Sale? = getActiveUniversalSaleBannerUseCase.execute(null, null)

        if (universalSaleBanner != null) {
            banners.add(
                UniversalSaleBanner(
                    PaywallCategory.H,
                    2,
                    universalSaleBanner
                )
            )
        }

        return banners
    }
}

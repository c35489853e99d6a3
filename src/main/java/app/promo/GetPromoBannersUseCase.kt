package app.promo

import app.promo.model.PromoBannerRepository
import banner.cache.Banner
import banner.cache.Slot
import usecase.CoroutineUseCase
import javax.inject.Inject

class GetPromoBannersUseCase @Inject constructor(
    private val promoBannerService: PromoBannerRepository
) : CoroutineUseCase<Slot, List<Banner>>() {

    /**
     * Keeps only fetched banners whose slot equals the requested one; empty when none match.
     */
    override suspend fun buildUseCase(param: Slot): List<Banner> {
        return promoBannerService.fetchBanners()
            .filter { it.slot == param }
    }

}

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
     * Keeps only fetched banners whose slot has the requested slot's name; empty when none match.
     */
    override suspend fun buildUseCase(param: Slot): List<Banner> {
        return promoBannerService.fetchBanners()
            .filter { it.slot.name == param.name }
    }

}

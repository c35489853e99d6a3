/*
 * Writes a banner and its visibility to the banner cache under a slot and session id, the same
 * pair GetActualBannerUseCase later passes to findValid.
 */
package banner.interactor

import banner.cache.Banner
import banner.cache.BannerCache
import banner.cache.BannerVisibility
import banner.cache.Slot
import usecase.SafeUseCase

class SaveBannerVisibilityUseCase(private val bannerCacheService: BannerCache) : SafeUseCase<SaveBannerVisibilityUseCase.Param, Unit>() {

    override fun execute(param: Param) {
        bannerCacheService.store(param.slot, param.sessionId, param.banner, param.bannerVisibility)
    }

    data class Param(
        val slot: Slot,
        val banner: Banner,
        val sessionId: String,
        val bannerVisibility: BannerVisibility
    )
}

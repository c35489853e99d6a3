/*
 * Chooses which banner, and with what visibility, to show for a slot and session by weighing a
 * cached entry against a freshly picked banner. The cache is read first, then
 * GetNewBannerByPriorityUseCase picks the best showable banner, and CanShowBannerUseCase is called
 * again only to recheck a cached banner that still looks visible. Nothing here writes to the
 * cache.
 */
package banner.interactor

import banner.cache.Banner
import banner.cache.BannerCache
import banner.cache.BannerVisibility
import banner.cache.Labeled
import banner.cache.Slot
import usecase.CoroutineUseCase

class GetActualBannerUseCase(
    private val getNewBannerByPriorityUseCase: GetNewBannerByPriorityUseCase,
    private val canShowBannerUseCase: CanShowBannerUseCase,
    private val cacheService: BannerCache
) : CoroutineUseCase<GetActualBannerUseCase.Param, GetActualBannerUseCase.BannerResult?>() {

    override suspend fun buildUseCase(param: Param): BannerResult? {
        val savedBanner: BannerCache.CacheEntry? = cacheService.findValid(param.slot, param.sessionId)
        // A valid cached entry is returned at once, so no new banner is looked up.
        if (savedBanner != null && savedBanner.isValid) {
            return BannerResult(savedBanner.banner, savedBanner.bannerVisibility)
        }

        val newBanner: Banner? = getNewBannerByPriority(param.slot, param.slotContext)

        // With no cached entry, the new banner starts out visible; with no new banner either, the
        // result is null.
        if (savedBanner == null) {
            return newBanner?.let { BannerResult(it, BannerVisibility.VISIBLE) }
        }

        return if (newBanner == savedBanner.banner) {
            BannerResult(savedBanner.banner, savedBanner.bannerVisibility)
        } else {
            // A cached entry exists but no banner qualifies now, so nothing is shown.
            if (newBanner == null) {
                null
            } else if (newBanner.priority < savedBanner.banner.priority) {
                BannerResult(newBanner, BannerVisibility.VISIBLE)
            } else if (savedBanner.bannerVisibility == BannerVisibility.INVISIBLE) {
                BannerResult(savedBanner.banner, savedBanner.bannerVisibility)
            } else {
                val canShowSavedBanner = canShowBannerUseCase.executeForResult(
                    CanShowBannerUseCase.Param(
                        savedBanner.banner,
                        param.slotContext
                    )
                ).getOrThrow()
                if (canShowSavedBanner) {
                    BannerResult(savedBanner.banner, savedBanner.bannerVisibility)
                } else {
                    null
                }
            }
        }
    }

    private suspend fun getNewBannerByPriority(slot: Slot, slotContext: Labeled?): Banner? {
        return getNewBannerByPriorityUseCase.executeForResult(GetNewBannerByPriorityUseCase.Param(slot, slotContext))
            .getOrThrow()
    }

    data class Param(val slot: Slot, val sessionId: String, val slotContext: Labeled?)

    data class BannerResult(val banner: Banner, val visibility: BannerVisibility)
}

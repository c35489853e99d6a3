/*
 * Sends one slot invalidation request to the banner cache service, taking the slot, session id,
 * banner and visibility from a single Param.
 */
package banner.slot

import ot0.ParamUseCase
import ys0.Banner
import ys0.BannerCacheService
import banner.cache.Slot as JalveRen
import ys0.BannerVisibility

/**
 * Use case that requests an invalidation of a slot [JalveRen].
 */
class JalveRenInvalidator(private val bannerCacheService: BannerCacheService) : ParamUseCase<JalveRenInvalidator.Param, Unit>() {

    data class Param(
        val slot: JalveRen,
        val banner: Banner,
        val sessionId: String,
        val bannerVisibility: BannerVisibility,
    )

    override fun buildUseCase(param: Param) {
        invalidateSlot(param)
    }

    protected fun invalidateSlot(param: Param) {
        // The argument order differs from Param's field order: the session id is passed before the
        // banner.
        bannerCacheService.requestSlotInvalidation(param.slot, param.sessionId, param.banner, param.bannerVisibility)
    }
}

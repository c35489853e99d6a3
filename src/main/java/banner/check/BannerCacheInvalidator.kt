/*
 * Clears cached banners according to a PremiumChange event. A premium change or a restore from
 * backup clears every PaywallCategory slot, a permissions change clears only slot C, and a
 * resubscription or a personal sale shown twice clears only slot H.
 */
package banner.check

import app.analytics.placement.PaywallCategory
import app.analytics.placement.PremiumChange
import banner.cache.BannerCache
import usecase.SafeUseCase

/**
invalidate cached banners of the affected slots when premium status, permissions
or backup state change
*/
class BannerCacheInvalidator constructor(
    private val bannerCacheService: BannerCache,
) : SafeUseCase<PremiumChange, Unit>() {

    override fun execute(param: PremiumChange) {
        when (param) {
            PremiumChange.PREMIUM_CHANGED, PremiumChange.RESTORED_FROM_BACKUP -> {
                // Because this loops over entries, a slot later added to the enum is also cleared
                // here without changing this branch.
                PaywallCategory.entries.forEach { slot ->
                    bannerCacheService.invalidate(slot)
                }
            }

            PremiumChange.PERMISSIONS_CHANGED -> {
                bannerCacheService.invalidate(PaywallCategory.C)
            }

            PremiumChange.PREMIUM_RESUBSCRIBED, PremiumChange.PERSONAL_SALE_SHOWN_TWICE -> {
                bannerCacheService.invalidate(PaywallCategory.H)
            }
        }
    }
}

package ja

import banner.BannerSource
import banner.BannerType
import io.reactivex.Observable
import o8.Banner

/**
 * Keeps the banner each older slot shows (BaseSlotPresenter): the cached banner and whether it may
 * still be kept, the banners closed per slot, and a stream of the slots whose banners changed.
 */
interface InAppBannerService {

    /**
     * The banner cached for the slot, or null when it has none.
     */
    fun getBanner(slot: BannerSource): Banner?

    fun isCachedBannerValid(slot: BannerSource): Boolean

    /**
     * Emits a slot each time its banners change.
     */
    fun observeSlotUpdates(): Observable<BannerSource>

    fun saveBanner(banner: Banner, slot: BannerSource)

    fun closeBanner(type: BannerType, slot: BannerSource)
}

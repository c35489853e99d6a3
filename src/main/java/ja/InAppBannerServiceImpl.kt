package ja

import banner.BannerSource
import banner.BannerType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import o8.Banner

/**
 * Keeps in memory the banner each older slot shows. A cached banner stays valid until its type is
 * closed on the slot; closing it drops it and tells the slot to look for another.
 */
class InAppBannerServiceImpl : InAppBannerService {

    private val banners = ConcurrentHashMap<BannerSource, Banner>()
    private val slotUpdates = PublishSubject.create<BannerSource>()

    override fun getBanner(slot: BannerSource): Banner? = banners[slot]

    override fun isCachedBannerValid(slot: BannerSource): Boolean = banners.containsKey(slot)

    override fun observeSlotUpdates(): Observable<BannerSource> = slotUpdates

    override fun saveBanner(banner: Banner, slot: BannerSource) {
        banners[slot] = banner
    }

    override fun closeBanner(type: BannerType, slot: BannerSource) {
        if (banners[slot]?.type == type) {
            banners.remove(slot)
        }
        slotUpdates.onNext(slot)
    }
}

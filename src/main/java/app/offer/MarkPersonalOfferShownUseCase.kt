/*
 * Records a personal-offer showing by storing the current time and increasing a persistent show
 * counter. PersonalOfferAvailable reads that time for its 12-hour wait.
 */
package app.offer

import app.analytics.placement.PremiumChange
import app.common.KeyValueStore
import app.common.SafeUseCase
import banner.check.BannerCacheInvalidator
import org.threeten.bp.LocalDateTime

class MarkPersonalOfferShownUseCase(
    private val keyValueStorage: KeyValueStore,
    private val invalidateBannerSchemeUseCase: BannerCacheInvalidator
) : SafeUseCase<Void?, Void?>() {
    override fun execute(param: Void?): Void? {
        keyValueStorage.setDateTime(SHOWN_PERSONAL_OFFER_DATE_TIME, LocalDateTime.now())

        var shownCount = keyValueStorage.getInt(SHOWN_PERSONAL_OFFER_COUNT, 0) + 1
        keyValueStorage.setInt(SHOWN_PERSONAL_OFFER_COUNT, shownCount)

        // A count of 1 does nothing, while the second call and every later call invalidate the
        // banner cache with the twice-shown reason.
        if (shownCount >= 2) {
            invalidateBannerSchemeUseCase.executeOrDefault(PremiumChange.PERSONAL_SALE_SHOWN_TWICE, Unit)
        }
        return null
    }

    companion object {
        private const val SHOWN_PERSONAL_OFFER_DATE_TIME = "personal_offer_shown_date_time"
        private const val SHOWN_PERSONAL_OFFER_COUNT = "personal_offer_shown_count"
    }
}

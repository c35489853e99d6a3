package banner.check

import app.analytics.placement.PaywallCategory
import app.common.KeyValueStore
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.promo.model.PromoBanner
import banner.interactor.CanShowBannerUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDateTime
import javax.inject.Inject

/**
check banner for visibility depending on;
- if premium (based on banner params)
- for slots G and O: days since onboarding and time since the slot was last launched
*/
open class BannerVisibilityCheck @Inject constructor(
    private val getProfileUseCase: GetUserUseCase,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
    private val keyValueStorage: KeyValueStore,
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // A missing profile throws instead of hiding the banner, so callers see the failure.
        val profile = getProfileUseCase.executeRaw(null) ?: throw ValidationException("Profile not found")

        // Promo banners carry their slot as app.paywall2.PaywallPlacement, so the slot is matched
        // by name, as SlotLaunchRecorder keys it.
        val slotName = param.banner.slot.name
        if (slotName == PaywallCategory.G.name || slotName == PaywallCategory.O.name) {
            // Fewer than one whole day since onboarding hides G and O banners.
            val days: Int = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
            if (days < 1) {
                return false
            }
            val keyDate =
                keyValueStorage.getValue(SlotLaunchRecorder.keyFor(param.banner.slot))
            // With no recorded launch, MIN places the window far in the past. A launch at 10:00
            // keeps the banner hidden through 11:00 inclusive, because of the >= check.
            val plusHours = (keyDate ?: LocalDateTime.MIN).plusHours(1)
            if (plusHours >= LocalDateTime.now()) {
                return false
            }
        }
        // A promo banner's premium flag must equal the profile's flag. Any other banner shows only
        // when the profile flag is false.
        return when (val banner = param.banner) {
            is PromoBanner -> when {
                banner.premium -> profile.isPremiumCheckEnabled
                else -> !profile.isPremiumCheckEnabled
            }

            else -> !profile.isPremiumCheckEnabled
        }

    }

    companion object
}

/*
 * Decides whether a promo banner may be shown, using the user profile and, for slot O only, a day
 * count and the slot's stored last launch time. Slot O banners stay hidden at up to 60 days and
 * for an hour after that launch. After that, premium banners need the profile's premium check
 * enabled, and other banners need it disabled.
 */
package banner.check

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import app.analytics.placement.PaywallCategory
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.promo.model.PromoBanner

class CanShowPromoBannerUseCaseImpl(
    private val getProfileUseCase: GetUserUseCase,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
    private val keyValueStorage: KeyValueStore
) : BannerVisibilityCheck(
    getProfileUseCase,
    getDaysSinceOnBoardingCompletedUseCase,
    keyValueStorage
) {

    override suspend fun buildUseCase(param: Param): Boolean {
        with(param.banner) {
            val profile = getProfileUseCase.execute(null)
                ?: throw ValidationException("Profile not found")

            // Promo banners carry their slot as app.paywall2.PaywallPlacement, so the slot is
            // matched by name, as BannerVisibilityCheck does.
            when (slot.name) {
                PaywallCategory.O.name -> {
                    // With a count of 60 the banner is hidden, and with 61 it moves on to the time
                    // check.
                    val daysSinceStarted = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)

                    if (daysSinceStarted <= 60) {
                        return false
                    }

                    // With no stored time the value is LocalDateTime.MIN, so the hour check
                    // passes.
                    val lastTime = keyValueStorage.getValue(SlotLaunchRecorder.keyFor(slot))
                        ?: LocalDateTime.MIN

                    // A launch at 10:00 keeps the banner hidden up to and including 11:00.
                    if (lastTime.plusHours(1) >= LocalDateTime.now()) {
                        return false
                    }
                }

                else -> Unit
            }

            // Banners that are not PromoBanner count as not premium.
            return if ((this as? PromoBanner)?.premium == true) {
                profile.isPremiumCheckEnabled
            } else {
                !profile.isPremiumCheckEnabled
            }
        }
    }
}

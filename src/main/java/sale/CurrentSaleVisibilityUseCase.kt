/*
 * Returns the active sale for a date, or for now when the date is null, unless the user's profile
 * rules hide it; a missing profile throws ValidationException.
 */
package sale

import app.common.SafeUseCase
import app.profile.interactor.GetUserUseCase
import app.sale.PremiumSaleType
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDateTime

class CurrentSaleVisibilityUseCase(
    private val getProfileUseCase: GetUserUseCase,
    private val getCurrentSaleUseCase: ActiveSaleUseCase
) : SafeUseCase<LocalDateTime, PremiumSaleType>() {

    override fun execute(param: LocalDateTime?): PremiumSaleType? {
        val dateTime = param ?: LocalDateTime.now()
        val profile = getProfileUseCase.executeRaw(null) ?: throw ValidationException("Cannot find profile")

        val sale: PremiumSaleType = getCurrentSaleUseCase.executeRaw(dateTime) ?: return null

        // Any of the three filters below hides the sale; for example, a Trial with a usable
        // subscription yields null.
        if (sale.isAvailableForCancelledPremium && profile.hasActiveSubscription) {
            return null
        }

        if (sale is PremiumSaleType.Trial && profile.hasUsableSubscription) {
            return null
        }

        if (!sale.isAvailableForCancelledPremium && profile.isPremiumCheckEnabled) {
            return null
        }

        return sale
    }
}

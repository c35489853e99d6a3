/*
 * Looks up a typed promo code through the validator and, when one is found, stores it in the
 * repository as an AppliedPromoCode stamped with the current local date-time. It never calls
 * validate, so a found code is recorded whatever its status, and nothing is returned.
 */
package promo5

import org.threeten.bp.LocalDateTime
import promo4.AppliedPromoCode
import promo4.PromoCodeRepository
import promo4.PromoCodeValidator
import usecase.SafeUseCase

class CheckPromoCodeUseCase(
    private val promoCodeService: PromoCodeValidator,
    private val promoCodeRepository: PromoCodeRepository
) :
    SafeUseCase<String, Unit>() {

    override fun execute(param: String) {
        savePromoCodeUsage(param)
    }

    // Unknown codes are not saved
    private fun savePromoCodeUsage(param: String) {
        val code = promoCodeService.findPromoCode(param)
        if (code != null) {
            val expiryDate = LocalDateTime.now()
            promoCodeRepository.saveAppliedPromoCode(AppliedPromoCode(code, expiryDate))
        }
    }
}

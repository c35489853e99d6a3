/*
 * Finds promo codes by exact code string among the repository's available codes, and classifies a
 * code as EXPIRED, ALREADY_USED or SUCCEED.
 */
package com.gartavio.womancalendar.data.promoCode

import org.threeten.bp.LocalDateTime
import promo4.PromoCode
import promo4.PromoCodeRepository
import promo4.PromoCodeStatus as ValidationResult
import promo4.PromoCodeValidator as PromoCodeService

class PromoCodeValidator(
    private val promoCodeRepository: PromoCodeRepository
) : PromoCodeService {

    override fun validate(promoCode: PromoCode): ValidationResult {
        // Expiry is checked first, so a code that is both expired and applied reports EXPIRED.
        return when {
            isExpired(promoCode) -> ValidationResult.EXPIRED
            isAlreadyApplied(promoCode) -> ValidationResult.ALREADY_USED
            else -> ValidationResult.SUCCEED
        }
    }

    override fun findPromoCode(code: String): PromoCode? {
        return promoCodeRepository.getPromoCodes().firstOrNull {
            it.code == code
        }
    }

    private fun isExpired(promoCode: PromoCode): Boolean {
        // An expiry equal to the current instant already counts as expired.
        return !promoCode.expiresAt.isAfter(LocalDateTime.now())
    }

    private fun isAlreadyApplied(promoCode: PromoCode): Boolean {
        return promoCodeRepository.getAppliedPromoCodes().any {
            // Only the code string is compared, so a stored entry with the same string counts as
            // used whatever its discount or dates.
            it.promoCode.code == promoCode.code
        }
    }
}

package com.gartavio.womancalendar.data.promoCode

import org.threeten.bp.LocalDateTime
import promo.PromoCode
import promo.PromoCodeRepository
import promo.PromoCodeService
import promo.ValidationResult

class PromoCodeValidator(
    private val promoCodeRepository: PromoCodeRepository
) : PromoCodeService {

    override fun validate(promoCode: PromoCode?): ValidationResult {
        // Order matters: a code that is both expired and already used reports EXPIRED.
        return when {
            promoCode == null -> ValidationResult.INVALID
            isExpired(promoCode) -> ValidationResult.EXPIRED
            isAlreadyApplied(promoCode) -> ValidationResult.ALREADY_USED
            else -> ValidationResult.SUCCEED
        }
    }

    override fun findPromoCode(code: String): PromoCode? {
        // The match is exact and case-sensitive, and the first match wins.
        return promoCodeRepository.getAvailablePromoCodes().firstOrNull {
            it.code == code
        }
    }

    private fun isExpired(promoCode: PromoCode): Boolean {
        // An expiry equal to the current time counts as expired.
        return !promoCode.expiresAt.isAfter(LocalDateTime.now())
    }

    private fun isAlreadyApplied(promoCode: PromoCode): Boolean {
        return promoCodeRepository.getAppliedPromoCodes().any {
            // Codes are matched by code only, so any earlier use of the same code blocks it.
            it.promoCode.code == promoCode.code
        }
    }
}

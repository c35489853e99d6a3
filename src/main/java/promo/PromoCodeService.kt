/*
 * Finds a promo code by its text and validates a code that may be null.
 */
package promo

interface PromoCodeService {
    fun validate(promoCode: PromoCode?): ValidationResult
    fun findPromoCode(code: String): PromoCode?
}

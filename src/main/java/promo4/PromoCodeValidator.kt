/*
 * Contract to look up a promo code by its text and report its validation status.
 */
package promo4

interface PromoCodeValidator {
    fun findPromoCode(code: String): PromoCode?

    fun validate(promoCode: PromoCode): PromoCodeStatus
}

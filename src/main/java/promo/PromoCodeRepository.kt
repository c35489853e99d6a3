/*
 * Reads the available promo codes, and saves and reads the applied ones along with their times.
 */
package promo

interface PromoCodeRepository {
    fun getAvailablePromoCodes(): List<PromoCode>
    fun saveAppliedPromoCode(promoCode: AppliedPromoCode)
    fun getAppliedPromoCodes(): List<AppliedPromoCode>
}

/*
 * Storage contract for the available promo codes and the records of applied ones.
 */
package promo4

interface PromoCodeRepository {
    fun getPromoCodes(): List<PromoCode>

    fun saveAppliedPromoCode(promoCode: AppliedPromoCode)

    fun getAppliedPromoCodes(): List<AppliedPromoCode>
}

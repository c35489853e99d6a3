/*
 * Redeems a promo code and returns all stored benefits synchronously, without Rx types.
 */
package subscription

import onboarding7.Benefit
import promo.PromoCode

interface PromoCodeStore {
    fun redeemPromoCode(promoCode: PromoCode)

    fun getAll(): List<Benefit>
}

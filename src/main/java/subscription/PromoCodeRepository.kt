/*
 * Reads promo benefits as a Single and redeems a code without returning a result.
 */
package subscription

import io.reactivex.Single
import onboarding7.Benefit
import promo.PromoCode

interface PromoCodeRepository {
    fun getPromoCodes(): Single<List<Benefit>>
    fun redeemPromoCode(promoCode: PromoCode)
}

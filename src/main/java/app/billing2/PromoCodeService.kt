/*
 * Fetches promo benefits asynchronously and applies a promo code.
 */
package app.billing2

import app.dradario.Benefit
import io.reactivex.Single
import promo4.PromoCode

interface PromoCodeService {
    fun getPromoProducts(): Single<List<Benefit>>
    fun applyPromoCode(promoCode: PromoCode)
}

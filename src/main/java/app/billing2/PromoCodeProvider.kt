/*
 * Redeems promo codes and lists benefits.
 */
package app.billing2

import app.dradario.Benefit
import promo4.PromoCode

interface PromoCodeProvider {
    fun redeem(promoCode: PromoCode)
    fun getAll(): List<Benefit>
}

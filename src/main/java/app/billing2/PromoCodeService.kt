package app.billing2

import app.dradario.Benefit
import ph0.s_2
import promo4.PromoCode

interface PromoCodeService {
    fun getPromoProducts(): s_2<List<Benefit>>
    /**
     * Unlike getPromoProducts, this returns no value.
     */
    fun applyPromoCode(promoCode: PromoCode)
}

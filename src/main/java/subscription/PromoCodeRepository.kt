package subscription

import ki0.s_2
import onboarding7.Benefit
import promo.PromoCode

interface PromoCodeRepository {
    /**
     * Promo codes are exposed already mapped to Benefit, not as PromoCode.
     */
    val promoCodes: s_2<List<Benefit>>
    fun redeemPromoCode(promoCode: PromoCode)
}

/*
 * Checks which promo codes PromoCodePurchaseStorageImpl reports as benefits. It builds the real
 * promo code repository over shared preferences with an empty code list. It redeems a current free
 * code, saves an expired free code directly as applied and redeems a discount code. Only the two
 * free codes are expected back, active then inactive.
 */
package benefits

import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.promoCode.AppliedPromoCodeJsonMapper
import com.gartavio.womancalendar.data.promoCode.PromoCodeJsonMapper
import com.gartavio.womancalendar.data.promoCode.PromoCodeRepositoryImpl
import app.billing2.SubscriptionStatus
import app.dradario.Benefit
import app.dradario.BenefitCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import promo4.AppliedPromoCode
import promo4.PromoCode

@RunWith(RobolectricTestRunner::class)
class PromoCodePurchaseStorageImplTest {

    @Test
    fun freeCodeGivesPremiumOnlyForItsTrialDays() {
        val promoCodes = PromoCodeRepositoryImpl(
            { "[]" }, PromoCodeJsonMapper(), SharedPreferencesStorage(RuntimeEnvironment.getApplication()), AppliedPromoCodeJsonMapper())
        val purchases = PromoCodePurchaseStorageImpl(promoCodes)
        val expires = LocalDateTime.now().plusYears(1)
        assertEquals(emptyList<Benefit>(), purchases.getAll())

        // FREE7 is redeemed now, so its seven days have not run out and it is expected as ACTIVE.
        purchases.redeem(PromoCode.PremiumDiscount100("FREE7", 7, expires))
        // Applied eight days ago for seven days: over.
        promoCodes.saveAppliedPromoCode(AppliedPromoCode(PromoCode.PremiumDiscount100("OLD7", 7, expires), LocalDateTime.now().minusDays(8)))
        // A discount code is bought through the store, not granted here.
        purchases.redeem(PromoCode.Discount("HALF", 0, expires, 50))

        assertEquals(
            listOf(
                Benefit("FREE7", BenefitCategory.PromoPremium, SubscriptionStatus.ACTIVE),
                Benefit("OLD7", BenefitCategory.PromoPremium, SubscriptionStatus.INACTIVE),
            ),
            purchases.getAll(),
        )
    }
}

package app.billing2

import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.promoCode.AppliedPromoCodeJsonMapper
import com.gartavio.womancalendar.data.promoCode.PromoCodeJsonMapper
import com.gartavio.womancalendar.data.promoCode.PromoCodeRepositoryImpl
import onboarding7.Benefit
import onboarding7.PremiumCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import promo.AppliedPromoCode
import promo.PromoCode
import subscription.SubscriptionStatus

@RunWith(RobolectricTestRunner::class)
class LocalPromoCodePurchaseStorageTest {

    @Test
    fun freeCodeGivesPremiumOnlyForItsTrialDays() {
        val promoCodes = PromoCodeRepositoryImpl(
            { "[]" }, PromoCodeJsonMapper(), SharedPreferencesStorage(RuntimeEnvironment.getApplication()), AppliedPromoCodeJsonMapper())
        val purchases = LocalPromoCodePurchaseStorage(promoCodes)
        val expires = LocalDateTime.now().plusYears(1)
        assertEquals(emptyList<Benefit>(), purchases.getAll())

        purchases.redeemPromoCode(PromoCode.FreePromoCode("FREE7", 7, expires))
        // Applied eight days ago for seven days: over.
        promoCodes.saveAppliedPromoCode(AppliedPromoCode(PromoCode.FreePromoCode("OLD7", 7, expires), LocalDateTime.now().minusDays(8)))
        // A discount code is bought through the store, not granted here.
        purchases.redeemPromoCode(PromoCode.PercentPromoCode("HALF", 0, expires, 50))

        assertEquals(
            listOf(
                Benefit("FREE7", PremiumCategory.PromoPremium, SubscriptionStatus.ACTIVE),
                Benefit("OLD7", PremiumCategory.PromoPremium, SubscriptionStatus.INACTIVE),
            ),
            purchases.getAll(),
        )
    }
}

/*
 * Checks how mapEntitlement turns a store Entitlement into a Benefit: the detailed status picks
 * the benefit status, and the product id picks the category. Every case goes through benefit(),
 * which fixes the store, the payment type and the two trailing nulls, so only the id and the
 * status vary.
 */
package subscription

import onboarding7.Benefit
import onboarding7.PremiumCategory
import onboarding7.PremiumType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import subscription.EntitlementMapper.mapEntitlement

class EntitlementMapperTest {

    private fun benefit(productId: String, status: Entitlement.DetailedStatus): Benefit =
        Entitlement(productId, PurchaseStore.GOOGLE_PLAY, Entitlement.PaymentType.SUBSCRIPTION, status, null, null)
            .mapEntitlement()

    @Test
    fun storeStatusesFoldIntoBenefitStatusesAndGuidesAreNoPremium() {
        val year = SubscriptionProduct.SUB_1Y_TRIAL_3.productId
        val expected = mapOf(
            Entitlement.DetailedStatus.ACTIVE_TRIAL to SubscriptionStatus.ACTIVE_TRIAL,
            Entitlement.DetailedStatus.CANCELLED_TRIAL to SubscriptionStatus.CANCELLED_TRIAL,
            Entitlement.DetailedStatus.INACTIVE_TRIAL to SubscriptionStatus.INACTIVE_TRIAL,
            Entitlement.DetailedStatus.ACTIVE_SUBSCRIPTION to SubscriptionStatus.ACTIVE,
            Entitlement.DetailedStatus.CANCELLED_SUBSCRIPTION to SubscriptionStatus.CANCELLED,
            Entitlement.DetailedStatus.INACTIVE_SUBSCRIPTION to SubscriptionStatus.INACTIVE,
            Entitlement.DetailedStatus.NOT_SUBSCRIPTION to SubscriptionStatus.NOT_SUBSCRIPTION,
        )
        // All seven detailed statuses are tried on the one-year trial product, and each must land
        // in PremiumCategory.AppPremium, so the status never changes the category.
        expected.forEach { (detailed, status) ->
            assertEquals(Benefit(year, PremiumCategory.AppPremium, status), benefit(year, detailed))
        }

        // Gold ids are PDF guides, each under its own guide name, and unlock no app premium.
        val screenings = benefit("clover.gold.d20", Entitlement.DetailedStatus.ACTIVE_SUBSCRIPTION)
        val beforePregnancy = benefit("clover.gold.2.d20", Entitlement.DetailedStatus.ACTIVE_SUBSCRIPTION)
        // Category names are compared as strings, spelled exactly as the mapper produces them.
        assertEquals("SCREEENINGS", screenings.category.name)
        assertEquals("BEFORE_PREGNANCY", beforePregnancy.category.name)
        // A guide category is not a PremiumType while the app premium category is, which is how
        // the two kinds are told apart.
        assertFalse(screenings.category is PremiumType)
        assertTrue(benefit(year, Entitlement.DetailedStatus.ACTIVE_TRIAL).category is PremiumType)
    }
}

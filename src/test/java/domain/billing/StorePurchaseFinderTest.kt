/*
 * Runs the billing use cases over a GoogleBillingRepository built on a plain activity. The first
 * test subscribes three Rx chains: a purchase search for two products, a search with an empty list
 * and a price lookup for the year slot. One idle of the main looper lets them finish, and the test
 * then checks the no-purchase errors, the year price and the error for a null map. The second test
 * checks ProductIdMap's reverse lookup from product to slot.
 */
package domain.billing

import android.os.Looper
import androidx.activity.ComponentActivity
import app.billing.GoogleBillingRepository
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionProduct

@RunWith(RobolectricTestRunner::class)
class StorePurchaseFinderTest {

    @Test
    fun premiumStaysLockedWithoutAStorePurchase() {
        // The paywall builds the Google Play store over its activity, as PurchaseModule does;
        // the billing stand-in has no purchase, and its catalogue prices the year product.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = GoogleBillingRepository(activity)

        // test() subscribes at once and records what arrives, so the result comes in during the
        // looper idle below.
        val purchase = StorePurchaseFinder(store)
            .execute(listOf(SubscriptionProduct.SUB_1Y_TRIAL_3, SubscriptionProduct.SUB_1M_3)).test()
        val anyPurchase = StorePurchaseFinder(store).execute(emptyList()).test()
        val prices = GetProductDetailsUseCase(store)
            .execute(GetProductDetailsUseCase.ProductIdMap().apply { putProduct("year", SubscriptionProduct.SUB_1Y_TRIAL_3) })
            .test()
        // A single idle drains the main looper for all three subscriptions made above.
        shadowOf(Looper.getMainLooper()).idle()

        purchase.assertError(NoPurchaseException::class.java)
        anyPurchase.assertError(NoPurchaseException::class.java)
        // it["year"]? turns a missing slot into a failed assertion rather than an exception.
        prices.assertValue { it["year"]?.productId == SubscriptionProduct.SUB_1Y_TRIAL_3.productId }
        // No product map, no query at all.
        GetProductDetailsUseCase(store).execute(null).test().assertError { it.message == "Invalid productIds" }
    }

    @Test
    fun productMapKeysEachStoreAnswerBackToItsSlot() {
        val map = GetProductDetailsUseCase.ProductIdMap().apply {
            putProduct("year", SubscriptionProduct.SUB_1Y_D50)
            putProduct("month", SubscriptionProduct.SUB_1M_3)
        }
        assertEquals("year", map.getProductId(SubscriptionProduct.SUB_1Y_D50))
        assertEquals("month", map.getProductId(SubscriptionProduct.SUB_1M_3))
        // runCatching counts any exception thrown for a product that is not in the map as the
        // failure expected.
        assertTrue(runCatching { map.getProductId(SubscriptionProduct.SUB_1Y_D12) }.isFailure)
    }
}

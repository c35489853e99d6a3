/*
 * Starts a purchase at the alternative store through the API service against a local back end. It
 * then checks that syncing the purchase through PurchaseRepositoryImpl returns no entitlements and
 * that the back end reports the subscription as inactive. Sign-in credentials are saved to storage
 * before any of the component's services are used, and blockingGet makes each network step
 * synchronous.
 */
package app.billing2

import app.analytics6.DeviceInfo
import app.analytics6.Integrations
import app.analytics6.PurchaseRequest
import app.di2.AppComponent
import app.payments.evtatia.PaymentMethod
import app.payments.evtatia.PrirotecStorePurchase
import backend.BackendServer
import backend.saveSignInCredential
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prirotec.PrirotecPurchaseStartRequest

@RunWith(RobolectricTestRunner::class)
class PurchaseRepositoryImplTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aPendingAlternativeStorePurchaseChecksAsNotPaid() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        saveSignInCredential(SharedPreferencesStorage(app))
        val component = app.dependencies as AppComponent
        val api = component.getApiService()
        // A purchase started at the alternative store; no payment completes here, so it stays pending.
        val started = api.startPurchase(PrirotecPurchaseStartRequest("premium.sub.1m", "shop-1", "payment-token", "anna@example.org")).blockingGet()
        // Precondition for the rest of the test: a purchase with no completed payment has to be
        // reported as pending.
        assertTrue(started.isPending)
        // The paid flag is the negation of isPending, so it is false for this purchase.
        val purchase = PrirotecStorePurchase(started.purchaseId, "premium.sub.1m", true, !started.isPending, PaymentMethod.BANK_CARD)

        val entitlements = PurchaseRepositoryImpl(component.getNetworkApiService(), app).syncPurchase(purchase, null, true).blockingGet()
        assertEquals(emptyList<Any>(), entitlements)
        // The endpoint's other client reads the purchase itself: not active.
        val device = DeviceInfo("brand", "model", "RU", "ru", "UTC")
        // Reads the same purchase through a second endpoint, using fixed device values and
        // SKIP_ALL integrations.
        val record = api.completePrirotecPurchase(PurchaseRequest(Integrations.SKIP_ALL, device, started.purchaseId)).blockingGet()
        assertEquals("INACTIVE_SUBSCRIPTION", record.detailedStatus)
    }
}

package billing

import androidx.activity.ComponentActivity
import app.billing3.BillingRepository
import app.billing3.InAppProduct
import payments.PurchaseRecord
import ph0.b_2
import ph0.g_2
import ph0.s_2

class BillingPaymentService(
    activityContext: ComponentActivity
) : BillingRepository {
    private val lifecycleObserver = BillingLifecycleObserver()
    private val billingClient: BillingClientWrapper

    init {
        // The observer must be registered for onDestroy to end the connection.
        activityContext.lifecycle.a(lifecycleObserver)
        billingClient = BillingClientWrapper(
            activityContext = activityContext,
            endConnectionStream = lifecycleObserver.getSubject()
        )
    }

    override fun getPurchases(): g_2<PurchaseRecord> {
        return billingClient.getPurchases()
            .t { list -> g_2.G(list) }
            .N { BillingMapper.toPurchaseRecord(it) }
    }

    override fun acknowledgePurchase(purchaseToken: String): b_2 {
        // Acknowledgement goes through consumePurchase, so a failure arrives as
        // AcknowledgeException with the response code.
        return billingClient.consumePurchase(purchaseToken)
    }

    override fun queryPurchase(productId: String): s_2<PurchaseRecord> {
        return billingClient.purchase(productId)
            .J()
            .w { g_2.G(it) }
            .t { purchase -> purchase.e().contains(productId) }
            .N { purchase -> BillingMapper.toPurchaseRecord(purchase) }
            .v()
    }

    override fun getCheckoutToken(): s_2<String> {
        return billingClient.fetchAppToken()
    }

    override fun queryProducts(productIds: List<String>): g_2<InAppProduct> {
        return billingClient.queryProducts(productIds)
            .J()
            .w { g_2.G(it) }
            .N { skuDetails -> BillingMapper.toProductDetails(skuDetails) }
    }
}

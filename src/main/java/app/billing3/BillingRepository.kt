package app.billing3

import ph0.b_2
import ph0.g_2
import ph0.s_2

/**
 * Acknowledgement takes a purchase token, while queryPurchase takes a product id.
 */
interface BillingRepository {
    fun queryProducts(productIds: List<String>): g_2<InAppProduct>
    fun queryPurchase(productId: String): s_2<Purchase2>
    fun getPurchases(): g_2<Purchase2>
    fun getCheckoutToken(): s_2<String>
    fun acknowledgePurchase(purchaseToken: String): b_2
}

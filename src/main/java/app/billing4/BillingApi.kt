package app.billing4

import app.auth.jwt.RequiresAuth
import payment.prirotec.PrirotecProductsRequest
import payment.prirotec.PrirotecProductsResponse
import ph0.s_2
import app.annotation2.a_2
import app.annotation2.f_2
import app.annotation2.o_2
import prirotec.Purchase
import prirotec.PurchasePollRequest
import prirotec.PurchasePollResponse
import prirotec.PurchaseStartRequest
import prirotec.PurchaseStatusRequest
import prirotec.PurchaseStatusResponse

/**
 * Every endpoint carries RequiresAuth and shares the /billing/1.0/prirotec prefix. startPurchase
 * and checkStatus both return PurchaseStatusResponse, so their results can be read the same way.
 */
interface BillingApi {
    @o_2("/billing/1.0/prirotec/products")
    @RequiresAuth
    fun getProducts(
        @a_2 request: PrirotecProductsRequest
    ): s_2<List<PrirotecProductsResponse>>

    @o_2("/billing/1.0/prirotec/purchase/start")
    @RequiresAuth
    fun startPurchase(
        @a_2 request: PurchaseStartRequest
    ): s_2<PurchaseStatusResponse>

    @o_2("/billing/1.0/prirotec/poll")
    @RequiresAuth
    fun pollPayment(
        @a_2 request: PurchasePollRequest
    ): s_2<PurchasePollResponse>

    @o_2("/billing/1.0/prirotec/status")
    @RequiresAuth
    fun checkStatus(
        @a_2 request: PurchaseStatusRequest
    ): s_2<PurchaseStatusResponse>

    @f_2("/billing/1.0/prirotec/purchases")
    @RequiresAuth
    fun getPurchases(): s_2<List<Purchase>>
}

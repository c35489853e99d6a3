package billing

import auth.Authorized
import ki0.s_2
import purchases.PollPurchaseRequest
import purchases.PollPurchaseResponse
import purchases.Purchase
import purchases.PurchaseStatusRequest
import purchases.PurchaseStatusResponse
import purchases.StartPurchaseRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.prirotec.PrirotecProductsRequest
import app.prirotec.PrirotecProductsResponse

/**
 * Every endpoint requires authorisation.
 */
interface PriroTecBillingApi {

    /**
     * Paths start with "/", so Retrofit resolves them from the host root, dropping any path in the
     * base URL.
     */
    @GET("/billing/1.0/prirotec/purchases")
    @Authorized
    fun getPurchases(): s_2<List<Purchase>>

    @POST("/billing/1.0/prirotec/purchase/start")
    @Authorized
    fun startPurchase(
        @Body request: StartPurchaseRequest
    ): s_2<PurchaseStatusResponse>

    @POST("/billing/1.0/prirotec/poll")
    @Authorized
    fun pollPurchase(@Body request: PollPurchaseRequest): s_2<PollPurchaseResponse>

    /**
     * Products are fetched with POST so the request travels in the body.
     */
    @POST("/billing/1.0/prirotec/products")
    @Authorized
    fun getProducts(@Body request: PrirotecProductsRequest): s_2<List<PrirotecProductsResponse>>

    @POST("/billing/1.0/prirotec/status")
    @Authorized
    fun checkPurchaseStatus(@Body request: PurchaseStatusRequest): s_2<PurchaseStatusResponse>
}

/*
 * Retrofit interface for the billing backend's purchase endpoints, each returning an RxJava Single
 * that emits one response or an error. Every call carries the Authorized annotation. The endpoints
 * list past purchases, start a purchase, poll it, fetch products and check status. startPurchase
 * and checkPurchaseStatus share the same response type.
 */
package billing

import auth.Authorized
import io.reactivex.Single
import prirotec.PrirotecPurchasePollRequest
import prirotec.PrirotecPurchasePollResponse
import prirotec.PrirotecPurchaseStartRequest
import prirotec.PrirotecPurchaseStatusRequest
import prirotec.PrirotecPurchaseStatusResponse
import prirotec.RestoreResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.prirotec.PrirotecProductsRequest
import app.prirotec.PrirotecProductsResponse

interface PriroTecBillingApi {

    @GET("/billing/1.0/prirotec/purchases")
    @Authorized
    fun getPurchases(): Single<List<RestoreResponse>>

    @POST("/billing/1.0/prirotec/purchase/start")
    @Authorized
    fun startPurchase(
        @Body request: PrirotecPurchaseStartRequest
    ): Single<PrirotecPurchaseStatusResponse>

    @POST("/billing/1.0/prirotec/poll")
    @Authorized
    fun pollPurchase(@Body request: PrirotecPurchasePollRequest): Single<PrirotecPurchasePollResponse>

    @POST("/billing/1.0/prirotec/products")
    @Authorized
    fun getProducts(@Body request: PrirotecProductsRequest): Single<List<PrirotecProductsResponse>>

    @POST("/billing/1.0/prirotec/status")
    @Authorized
    fun checkPurchaseStatus(@Body request: PrirotecPurchaseStatusRequest): Single<PrirotecPurchaseStatusResponse>
}

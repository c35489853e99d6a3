/*
 * Declares the authenticated Retrofit service for the prirotec billing backend, where each method
 * sends one HTTP request and returns an RxJava Single that emits the parsed response or fails with
 * the request's error.
 */
package app.billing4

import app.auth.jwt.RequiresAuth
import payment.prirotec.PrirotecProductsRequest
import payment.prirotec.PrirotecProductsResponse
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

/**
 * Every endpoint carries RequiresAuth and shares the /billing/1.0/prirotec prefix. startPurchase
 * and checkStatus both return PurchaseStatusResponse, so their results can be read the same way.
 */
interface BillingApi {
    /**
     * Sends the request body by POST and emits the whole product list at once, not product by
     * product.
     */
    @POST("/billing/1.0/prirotec/products")
    @RequiresAuth
    fun getProducts(
        @Body request: PrirotecProductsRequest
    ): Single<List<PrirotecProductsResponse>>

    @POST("/billing/1.0/prirotec/purchase/start")
    @RequiresAuth
    fun startPurchase(
        @Body request: PrirotecPurchaseStartRequest
    ): Single<PrirotecPurchaseStatusResponse>

    /**
     * Polling uses its own request and response types, unlike the start and status calls.
     */
    @POST("/billing/1.0/prirotec/poll")
    @RequiresAuth
    fun pollPayment(
        @Body request: PrirotecPurchasePollRequest
    ): Single<PrirotecPurchasePollResponse>

    @POST("/billing/1.0/prirotec/status")
    @RequiresAuth
    fun checkStatus(
        @Body request: PrirotecPurchaseStatusRequest
    ): Single<PrirotecPurchaseStatusResponse>

    /**
     * Uses GET with no body, so the caller passes no parameters.
     */
    @GET("/billing/1.0/prirotec/purchases")
    @RequiresAuth
    fun getPurchases(): Single<List<RestoreResponse>>
}

/*
 * Declares the app's Retrofit HTTP endpoints for stories, billing, pricing, promos and content,
 * and inherits four other API interfaces so a single Retrofit proxy serves them all. Methods
 * returning Call are executed by the caller, while Single and Completable results need an RxJava
 * call adapter on the Retrofit instance. Every endpoint declared here except registerBriravik
 * carries @Authorized.
 */
package data.network

import app.remote.RemoteArticle
import authorization.Authorized
import billing.PriroTecBillingApi
import com.gartavio.womancalendar.data.api.story.RemoteStoryCategory
import com.gartavio.womancalendar.data.api.story.Story
import renledex.BriravikApi
import app.share.ShareRequest
import app.brivenia.BriveNia
import io.reactivex.Completable
import io.reactivex.Single
import lorbevik.ParamsApi
import pricing.PriceGroupRequest
import pricing.PriceGroupResponse
import promo.PromoDto
import promo.PromoRequest
import app.analytics6.ProductRequest
import app.analytics6.PurchaseRequest
import purchase.RegisterPurchaseRequest
import purchase.CompletePurchaseResponse
import purchase.PurchaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import story2.StoryByUUIDRequest
import story2.StoryRequest
import syvavio.assistant.data.network.PopupFlowApi

interface ApiService : PriroTecBillingApi, BriravikApi, PopupFlowApi, ParamsApi {
    @Authorized
    @POST("/stories/2.0/stories")
    fun postStories(@Body storyRequest: StoryRequest): Call<List<Story>>

    /**
     * Call<Void> means any response body is discarded; only success or failure matters.
     */
    @Authorized
    @PUT("/stories/1.0/stories/{storyId}/read")
    fun markStoryRead(@Path("storyId") storyId: String): Call<Void>

    @Authorized
    @POST("/billing/1.0/prirotec/unsubscribe")
    fun unsubscribePriroTec(@Body request: ProductRequest): Completable

    @Authorized
    @POST("/billing/1.0/prirotec/purchase/complete")
    fun completePriroTecPurchase(@Body request: PurchaseRequest): Single<CompletePurchaseResponse>

    /**
     * Unlike its neighbours this path has no leading slash, so Retrofit resolves it relative to
     * the base URL's path rather than the host root.
     */
    @Authorized
    @POST("blackbox/2.0/pricing")
    fun getPricing(@Body pricingRequest: PriceGroupRequest): Call<PriceGroupResponse>

    @Authorized
    @POST("/billing/2.0/android/purchase")
    fun registerPurchase(@Body registerRequest: RegisterPurchaseRequest): Single<PurchaseResponse>

    @Authorized
    @GET("/billing/3.0/android/active")
    fun getActiveSubscription(): Single<PurchaseResponse>

    @Authorized
    @POST("/promo/1.0/promo/list")
    fun getPromoList(@Body request: PromoRequest): Call<List<PromoDto>>

    @Authorized
    @POST("/stories/2.0/stories/by_uuids")
    fun getStoriesByUuids(@Body storyByUUIDRequest: StoryByUUIDRequest): Call<List<Story.RemoteStory>>

    /**
     * preferred_locales is required here, unlike in getJourneys.
     */
    @Authorized
    @GET("/content/1.0/articles/{uuid}")
    fun getArticle(@Path("uuid") uuid: String, @Query("preferred_locales") preferredLocales: String): Call<RemoteArticle>

    @Authorized
    @GET("/stories/1.0/stories/by_category?schema_version=3.0")
    fun getStoriesByCategory(
        @Query("year_of_birth") yearOfBirth: Int,
        @Query("locale") locale: String,
        @Query("country") country: String
    ): Call<List<RemoteStoryCategory>>

    @POST("/briravik/2.0/briravik")
    fun registerBriravik(@Body registerRequest: ShareRequest): Completable

    /**
     * A null preferredLocales makes Retrofit leave that query parameter out; the response maps
     * string keys to BriveNia objects.
     */
    @Authorized
    @GET("/content/1.0/journeys")
    fun getJourneys(@Query("names") names: String, @Query("preferred_locales") preferredLocales: String?): Call<Map<String, BriveNia>>
}

/*
 * Declares the app's HTTP endpoints for stories, articles, billing, promos, pricing, documents and
 * sharing as a Retrofit interface, and merges in the endpoints of the four interfaces it extends.
 * Retrofit builds the implementation at runtime from the annotations: the verb and path, Path
 * arguments filled into path segments, Query arguments added to the query string and each Body
 * argument converted into the request body. Call methods are run by the caller with execute or
 * enqueue, while Single and Completable methods need an RxJava call adapter on the Retrofit
 * instance. Purchase verification, the URL fetch and coregister are the only endpoints without
 * RequiresAuth.
 */
package app.data.api;

import java.util.List;

import okhttp3.ResponseBody;

import app.analytics6.ProductRequest;
import app.analytics6.PurchaseRequest;
import app.analytics6.PurchaseResponse;
import app.analytics6.PurchaseValidationRequest;

import app.auth.jwt.RequiresAuth;

import app.billing4.BillingApi;

import app.remote.RemoteArticle;

import com.gartavio.womancalendar.data.api.story.RemoteStoryCategory;
import com.gartavio.womancalendar.data.api.story.Story;

import app.share.ShareRequest;

import belmelix.BriravikApi;

import documents.DocumentsRequest;
import documents.DocumentsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import pricing.PriceGroupRequest;
import pricing.PriceGroupResponse;

import promo.PromoDto;
import promo.PromoRequest;

import push.api.PushApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import story2.StoryByUUIDRequest;
import story2.StoryRequest;

import syvavio.assistant.data.network.AssistantApi;

/**
 * A single instance created by Retrofit serves the endpoints below together with those inherited
 * from the four extended interfaces.
 */
public interface ApiService extends BillingApi, BriravikApi, AssistantApi, PushApi {

    //----------------------- stories -------------------------//

    @PUT("/stories/1.0/stories/{storyId}/read")
    @RequiresAuth
    Call<Void> markStoryRead(@Path("storyId") String storyId);

    /**
     * schema_version stays fixed in the path and the three Query values are appended after it;
     * Retrofit omits any query parameter whose value is null, so a null yearOfBirth, locale or
     * countryCode is simply not sent.
     */
    @GET("/stories/1.0/stories/by_category?schema_version=3.0")
    @RequiresAuth
    Call<List<RemoteStoryCategory>> getStoriesByCategory(@Query("year_of_birth") Integer yearOfBirth,
                                                         @Query("locale") String locale,
                                                         @Query("country") String countryCode);


    @GET("/content/1.0/articles/{uuid}")
    @RequiresAuth
    Call<RemoteArticle> getArticle(@Path("uuid") String uuid,
                                     @Query("preferred_locales") String locale);

    //----------------------- billing -------------------------//

    @POST("/billing/1.0/android/purchase")
    Single<PurchaseResponse> verifyPurchase(@Body PurchaseValidationRequest purchaseValidationRequest);

    //----------------------- promo -------------------------//

    @POST("/promo/1.0/promo/list")
    @RequiresAuth
    Call<List<PromoDto>> getPromos(@Body PromoRequest promoRequest);

    /**
     * The deviceId argument is sent under the user_uuid query key.
     */
    @GET("/billing/1.0/android/active")
    @RequiresAuth
    Single<List<PurchaseResponse>> getActiveSubscriptions(@Query("user_uuid") String deviceId,
                                                          @Query("client") String clientName);

    //----------------------- blackbox ----------------------------//

    @POST("blackbox/2.0/pricing")
    @RequiresAuth
    Call<PriceGroupResponse> getPricing(@Body PriceGroupRequest pricingRequest);

    @POST("/stories/1.0/documents/by_uuid")
    @RequiresAuth
    Single<DocumentsResponse> getDocumentsByUuid(@Body DocumentsRequest documentsRequest);

    @POST("/billing/1.0/prirotec/purchase/complete")
    @RequiresAuth
    Single<PurchaseResponse> completePrirotecPurchase(@Body PurchaseRequest request);

    @POST("/billing/1.0/prirotec/unsubscribe")
    @RequiresAuth
    Completable unsubscribePrirotec(@Body ProductRequest request);

    /**
     * With a bare GET, the Url argument supplies the whole address in place of the base URL, and
     * the raw ResponseBody is left to the caller to read and close.
     */
    @GET
    Single<ResponseBody> fetchUrl(@Url String url);

    @POST("/briravik/2.0/briravik")
    Completable coregister(@Body ShareRequest request);

    @RequiresAuth
    @POST("/stories/2.0/stories")
    Call<List<Story>> getStories(@Body StoryRequest storyRequest);

    @RequiresAuth
    @POST("/stories/2.0/stories/by_uuids")
    Call<List<Story.RemoteStory>> getStoriesByUuids(@Body StoryByUUIDRequest request);

}

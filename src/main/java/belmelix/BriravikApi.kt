/*
 * Retrofit endpoint, marked RequiresAuth, that posts a BriravikListRequest to the list path and
 * suspends until the BriravikListResponse arrives.
 */
package belmelix

import app.auth.jwt.RequiresAuth
import briravik.BriravikListRequest
import briravik.BriravikListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BriravikApi {

    @POST("/briravik/2.0/briravik/list")
    @RequiresAuth
    suspend fun fetchCoregistrations(@Body request: BriravikListRequest): BriravikListResponse
}

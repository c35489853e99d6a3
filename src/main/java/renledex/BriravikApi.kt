/*
 * Retrofit interface with one suspend POST that sends a BriravikListRequest body and returns the
 * parsed BriravikListResponse.
 */
package renledex

import briravik.network.ApiCall
import briravik.BriravikListRequest
import briravik.BriravikListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BriravikApi {
    @ApiCall
    @POST("/briravik/2.0/briravik/list")
    suspend fun fetchBriravikList(@Body request: BriravikListRequest): BriravikListResponse
}

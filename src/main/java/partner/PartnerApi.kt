/*
 * Declares the Retrofit endpoints for partner sharing: pushing a snapshot to a share, creating and
 * revoking an access code, revoking a share and reading share status. No headers are declared
 * here, so the API key, client and Authorization headers must be added by the HTTP client.
 */
package partner

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface PartnerApi {
    @POST("functions/v1/partner-snapshot-push")
    fun pushPartnerSnapshot(@Body request: PartnerSnapshotPushRequest): Call<Void>

    @POST("functions/v1/partner-code-create")
    fun createPartnerCode(@Body request: PartnerSnapshotRequest): Call<PartnerShareResponse>

    @POST("functions/v1/partner-code-revoke")
    fun revokePartnerCode(@Body request: PartnerCodeRevokeRequest): Call<Void>

    @POST("functions/v1/partner-share-revoke")
    fun revokePartnerShare(@Body request: PartnerShareRevokeRequest): Call<Void>

    /**
     * This is the only GET. It sends no body, so the server must work out whose share status to
     * return from the request headers.
     */
    @GET("functions/v1/partner-share-status")
    fun getPartnerShareStatus(): Call<PartnerShareStatusResponse>
}

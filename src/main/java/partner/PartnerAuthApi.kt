/*
 * Declares the two calls that obtain partner sessions: exchanging the app's JWT for a partner
 * session, and renewing that session with a refresh-token grant. Each call takes its headers as
 * explicit parameters.
 */
package partner

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface PartnerAuthApi {
    @POST("functions/v1/partner-auth-exchange")
    fun exchangeAuthToken(
        @Header("apikey") publishableKey: String,
        @Header("Authorization") token: String,
        @Header("x-client-app") clientApp: String,
    ): Call<PartnerAuthExchangeResponse>

    @POST("auth/v1/token?grant_type=refresh_token")
    fun refreshAuthToken(
        @Header("apikey") publishableKey: String,
        @Body request: PartnerRefreshTokenRequest,
    ): Call<PartnerRefreshTokenResponse>
}

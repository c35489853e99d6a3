/*
 * Retrofit endpoints for obtaining an anonymous session and refreshing it; both return
 * AuthResponse and, unlike ApiService, carry no @Authorized marker.
 */
package data.network

import auth.AnonymousAuthRequest
import auth.AuthResponse
import auth.RefreshTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("/auth/1.0/auth/anonymous")
    fun authAnonymously(@Body request: AnonymousAuthRequest): Call<AuthResponse>

    @POST("/auth/1.0/refresh")
    fun refreshAuth(@Body request: RefreshTokenRequest): Call<AuthResponse>
}

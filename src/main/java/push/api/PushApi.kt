/*
 * Authenticated Retrofit POST endpoints: fetchParams sends and returns free-form maps, and
 * registerPushToken sends a token and expects no body.
 */
package push.api

import retrofit2.http.Body
import retrofit2.http.POST
import app.auth.jwt.RequiresAuth

interface PushApi {

    @POST("/params/1.0/params")
    @RequiresAuth
    suspend fun fetchParams(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): Map<String, @JvmSuppressWildcards Any?>

    @POST("/params/1.0/register_push")
    @RequiresAuth
    suspend fun registerPushToken(
        @Body request: RegisterPushTokenRequest
    )

}

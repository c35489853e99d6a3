/*
 * Retrofit interface for two authorized POST calls: one sends a free-form parameter map and
 * returns a map, and the other registers a push token.
 */
package lorbevik

import auth.Authorized
import retrofit2.http.Body
import retrofit2.http.POST

interface ParamsApi {

    @Authorized
    @POST("/params/1.0/params")
    suspend fun fetchParams(@Body request: Map<String, @JvmSuppressWildcards Any>): Map<String, Any>

    @Authorized
    @POST("/params/1.0/register_push")
    suspend fun registerPush(@Body request: RegisterPushTokenRequest)
}

package push.api

import app.annotation2.ParameterMarker
import app.annotation2.PartName
import app.auth.jwt.RequiresAuth

interface PushApi {

    /**
     * Request and response are untyped maps, so parameter keys are not fixed here.
     */
    @PartName("/params/1.0/params")
    @RequiresAuth
    suspend fun fetchParams(
        @ParameterMarker request: Map<String, @JvmSuppressWildcards Any?>
    ): Map<String, @JvmSuppressWildcards Any?>

    /**
     * Also needs authentication and returns no body.
     */
    @PartName("/params/1.0/register_push")
    @RequiresAuth
    suspend fun registerPushToken(
        @ParameterMarker request: RegisterPushTokenRequest
    )

}

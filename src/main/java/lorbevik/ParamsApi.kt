package lorbevik

import mt0.d_2
import vp0.a_2
import vp0.o_2

/**
 * Request and response bodies are untyped maps, so their keys are not checked at compile time.
 */
interface ParamsApi {

    @d_2
    @o_2("/params/1.0/params")
    suspend fun fetchParams(@a_2 request: Map<String, @JvmSuppressWildcards Any>): Map<String, Any>

    @d_2
    @o_2("/params/1.0/register_push")
    suspend fun registerPush(@a_2 request: RegisterPushTokenRequest)
}

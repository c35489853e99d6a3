package app.reflect

/**
 * Answers one method of a service proxy (ProxyDispatcher), given the proxy's adapters, its
 * interceptors and the call's arguments.
 */
fun interface ProxyMethodHandler {

    fun handle(requestAdapter: Any?, responseAdapter: Any?, interceptors: List<*>, args: Array<Any?>): Any?
}

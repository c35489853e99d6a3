package app.reflect

import app.tuple.Lazy
import java.lang.reflect.Method

/**
 * Answers the calls of a service proxy (ProxyInvocationHandler): equals, hashCode and toString as
 * the proxy's own identity, every method of the service by its handler in methodHandlers, which
 * reads the adapters only when called.
 */
object ProxyDispatcher {

    @JvmStatic
    fun dispatch(
        serviceInterface: Class<*>,
        methodHandlers: Map<*, *>,
        requestAdapter: Lazy<*>,
        responseAdapter: Lazy<*>,
        interceptors: List<*>,
        proxy: Any,
        method: Method,
        args: Array<Any?>?,
    ): Any? {
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === args?.firstOrNull()
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "Proxy of ${serviceInterface.name}"
                else -> throw UnsupportedOperationException(method.name)
            }
        }
        val handler = methodHandlers[method] as? ProxyMethodHandler
            ?: throw IllegalStateException("No handler for ${serviceInterface.name}.${method.name}")
        return handler.handle(requestAdapter.value, responseAdapter.value, interceptors, args ?: emptyArray())
    }
}

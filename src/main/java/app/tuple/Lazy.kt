package app.tuple

/**
 * The standard library's Lazy under the name the reflective proxies use (ProxyInvocationHandler's
 * request and response adapters): a value made on first read.
 */
interface Lazy<out T> : kotlin.Lazy<T>

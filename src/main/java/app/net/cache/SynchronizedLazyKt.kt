/*
 * Builds a SynchronizedLazy from the given one-argument initializer.
 */
package app.net.cache

inline fun <P, V> synchronizedLazy(noinline initializer: (P) -> V): SynchronizedLazy<P, V> {
    return SynchronizedLazy(initializer)
}

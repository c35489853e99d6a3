/*
 * Caches a one-argument initializer's result with double-checked locking; the volatile value lets
 * the unlocked fast path see a finished result.
 */
package app.net.cache

/**
 * Provides lazy evaluation with thread synchronization support.
 */
class SynchronizedLazy<in P, out V>(initializer: (P) -> V) {
    private var initializer: ((P) -> V)? = initializer
    @Volatile
    private var value: Any? = Uninitialized

    fun getValue(parameter: P): V {
        if (value !== Uninitialized) {
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
        return synchronized(this) {
            if (value === Uninitialized) {
                // Later parameters are ignored; a throwing initializer leaves value unset, so the
                // next call retries.
                value = initializer!!.invoke(parameter)
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            value as V
        }
    }
}

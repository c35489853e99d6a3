/*
 * Declares a provider whose get returns a non-null T.
 */
package app.prediction.source

interface Supplier<T : Any> {
    fun get(): T
}

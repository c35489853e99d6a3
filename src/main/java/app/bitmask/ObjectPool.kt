/*
 * Contract for a pool that lends out reused instances and takes them back.
 */
package app.bitmask

interface ObjectPool<T : Any> {
    fun acquire(): T?

    fun release(instance: T): Boolean
}

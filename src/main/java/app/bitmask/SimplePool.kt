/*
 * Keeps up to maxPoolSize released objects in an array used as a stack, so acquire hands back the
 * most recently released one, or null when the pool is empty. release rejects an instance that is
 * already pooled, comparing by identity, and returns false when the array is full.
 */
package app.bitmask

open class SimplePool<T : Any>(maxPoolSize: Int) : ObjectPool<T> {
    private val pool: Array<Any?>
    private var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.pool = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Nulling the slot stops the pool from keeping a reference to an object it has already
            // handed out.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}

/*
 * Wraps an access-ordered LinkedHashMap, so entries iterate least recently used first: after
 * put(a), put(b), get(a), the order is b, a.
 */
package app.util.cache

internal class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, /* accessOrder= */ true)

    operator fun get(key: K): V? = map[key]

    /**
     * This is a live view. Calling get while iterating reorders the map and throws
     * ConcurrentModificationException.
     */
    val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    fun isEmpty(): Boolean = map.isEmpty()

    fun put(key: K, value: V): V? = map.put(key, value)

    fun remove(key: K): V? = map.remove(key)
}

/*
 * Base for mutable entry sets that route membership and removal through matchesEntry and
 * removeEntry, which subclasses implement.
 */
package mapentries

internal abstract class EntrySetBase<E : Map.Entry<K,V>, K, V> : AbstractMutableSet<E>() {
    final override operator fun contains(element: E): Boolean = containsEntry(element)
    final override fun remove(element: E): Boolean = removeEntry(element)

    abstract fun matchesEntry(element: Map.Entry<K,V>): Boolean
    fun containsEntry(element: E): Boolean = matchesEntry(element)
    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
}

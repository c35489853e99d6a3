/*
 * Presents an enum constant array as a read-only list. Lookups use each constant's ordinal instead
 * of scanning, and Java serialization goes through EnumEntriesSerialized, with direct
 * deserialization rejected.
 */
package enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    private fun readObject(input: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any = EnumEntriesSerialized(
        entries
    )

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // This is an O(1) check at the ordinal's slot. An ordinal of 5 in a 3-entry array gives
        // null and so false, and the identity test rejects a different constant found there.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Only the ordinal's slot is checked, so the last index always equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

}

/*
 * Walks an array from front to back, returning one element for each next call.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

/** Read-only iterator over an array. */
internal class b_2<out T>(private val array: Array<out T>) : Iterator<T> {
    private var b = 0

    override fun hasNext(): Boolean = b < array.size

    override fun next(): T {
        try {
            return array[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The post-increment already moved past the end, so stepping back means every later
            // call fails the same way.
            b--
            throw NoSuchElementException(e.message)
        }
    }
}

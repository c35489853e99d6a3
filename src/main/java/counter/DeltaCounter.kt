/*
 * Wraps a mutable Int that add shifts and setCount replaces; equality and hash follow the current
 * count, so they change as it changes.
 */
package counter

class DeltaCounter(private var count: Int = 0) {

    fun getCount(): Int = count

    fun add(that: Int) {
        // Overflow wraps, e.g. Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
        count += that
    }

    fun setCount(newCount: Int) {
        count = newCount
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DeltaCounter -> false
            else -> count == other.count
        }
    }

    override fun hashCode() = count.hashCode()
    override fun toString() = "DeltaCounter(count=$count)"
}

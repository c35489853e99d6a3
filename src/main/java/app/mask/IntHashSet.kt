/*
 * Keeps a set of ints in an open-addressing table with linear probing, where zero marks an empty
 * slot, so the value zero is tracked by a separate flag instead. The table starts at 128 slots and
 * doubles before an insert would fill more than three quarters of it, so its size stays a power of
 * two for the index mask.
 */
package app.mask

internal class IntHashSet {
    private var table = IntArray(DEFAULT_CAPACITY)
    private var size = 0
    private var hasZero = false

    fun add(value: Int): Boolean {
        if (value == 0) {
            // Returns true only the first time zero is added.
            return hasZero.xor(true).also { hasZero = true }
        }
        // Example: with 128 slots, adding a 97th value gives 97*4=388 > 384, so the table doubles
        // first.
        if ((size + 1) * MAX_LOAD_FACTOR_DENOMINATOR > table.size * MAX_LOAD_FACTOR_NUMERATOR) {
            grow()
        }
        val inserted = insert(table, value)
        if (inserted) {
            size++
        }
        return inserted
    }

    fun clear() {
        // Capacity is kept; only the slots are zeroed.
        table.fill(0)
        size = 0
        hasZero = false
    }

    private fun insert(
        table: IntArray,
        value: Int,
    ): Boolean {
        val mask = table.size - 1
        var index = hashInt(value) and mask
        while (true) {
            val current = table[index]
            if (current == 0) {
                table[index] = value
                return true
            }
            if (current == value) {
                return false
            }
            index = (index + 1) and mask
        }
    }

    private fun grow() {
        val previous = table
        table = IntArray(previous.size * 2)
        previous.forEach { value ->
            if (value != 0) {
                insert(table, value)
            }
        }
    }

    private fun hashInt(value: Int): Int {
        val fibonacciHash = value * HASH_MULTIPLIER
        // Folds the high half into the low half, because the mask keeps only the low bits.
        return fibonacciHash xor (fibonacciHash ushr HASH_SHIFT)
    }

    private companion object {
        const val DEFAULT_CAPACITY = 128
        const val MAX_LOAD_FACTOR_NUMERATOR = 3
        const val MAX_LOAD_FACTOR_DENOMINATOR = 4
        const val HASH_MULTIPLIER = 0x9E3779B9.toInt()
        const val HASH_SHIFT = 16
    }
}

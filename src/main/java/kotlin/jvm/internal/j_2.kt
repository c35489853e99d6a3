package kotlin.jvm.internal

object j_2 {
    /**
     * This one instance is returned for every empty collection.
     */
    private val a = emptyArray<Any?>()

    /** Copies the elements of [collection] into a new array in iteration order. */
    @ti0.e_2
    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return a

        val it = collection.iterator()
        // The reported size and the actual iteration can differ if the collection changes in
        // between. The iteration sets the final length.
        if (!it.hasNext()) return a

        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()

            if (i >= result.size) {
                if (!it.hasNext()) return result

                // Reallocate array to grow its size
                var newSize = (i * 3 + 1).ushr(1) // grow 1.5x rounding up using integer division
                // The grown size wrapped past Int.MAX_VALUE, so cap it at Int.MAX_VALUE - 2, or
                // fail if it is already that large.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                // For example, i = 10 gives 15 and i = 1 gives 2.
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                return result.copyOf(i) // shrink, then return
            }
        }
    }

    /**
     * Copies the elements of [collection] in iteration order into [result] when they fit,
     * otherwise into a new array with the component type of [result].
     *
     * When [result] is used and has room left, the slot after the last element is set to `null`.
     */
    @ti0.e_2
    @JvmStatic
    fun b(collection: Collection<*>, result: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Even with no elements, index 0 is set to null to mark the end.
            if (result.isNotEmpty()) result[0] = null
            return result
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (result.isNotEmpty()) result[0] = null
            return result
        }

        var i = 0
        // A new array keeps the component type of result, so callers still get the element type
        // they passed in.
        var resultNew: Array<Any?> = if (size <= result.size) result else java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
        while (true) {
            resultNew[i++] = it.next()

            if (i >= resultNew.size) {
                if (!it.hasNext()) return resultNew

                // Reallocate array to grow its size
                var newSize = (i * 3 + 1).ushr(1) // grow 1.5x rounding up
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                resultNew = resultNew.copyOf(newSize)
            } else if (!it.hasNext()) {
                return if (resultNew === result) {
                    // The null marks where the elements end when result has spare room. For
                    // example, length 5 with 3 elements sets index 3.
                    result[i] = null
                    result
                } else {
                    resultNew.copyOf(i) // shrink, then return
                }
            }
        }
    }
}

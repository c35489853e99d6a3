/*
 * Holds a flat float buffer whose length is the product of a shape's dimensions. Reshaping
 * reallocates the buffer and copies the overlapping prefix: from [2,3] to [4,2], the six old
 * values are kept and the last two slots are zero.
 */
package app.tensor

class Tensor(shape: IntArray) {
    private var shape: IntArray
    private var size: Int
    var data: FloatArray
        private set

    fun getDim(i: Int): Int {
        return shape[i]
    }

    val rank: Int
        get() = shape.size

    fun reshape(shape: IntArray) {
        this.shape = shape
        val newSize = reduceProduct(shape)
        val newData = FloatArray(newSize)
        System.arraycopy(data, 0, newData, 0, Math.min(size, newSize))
        data = newData
        size = newSize
    }

    init {
        this.shape = shape
        size = reduceProduct(shape)
        data = FloatArray(size)
    }

    companion object ShapeHelper {
        /**
         * Throws on an empty shape; a zero dimension gives size zero.
         */
        private fun reduceProduct(shape: IntArray): Int {
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var result: Int = shape[0]
            for (i in 1 until shape.size) {
                result *= shape[i]
            }
            return result
        }
    }
}

/*
 * Holds a screen's pixel size and density and derives its size in dp.
 */
package app.session3

import kotlin.math.ceil

class ScreenSize(val widthPixels: Int, val heightPixels: Int, private val density: Float) {
    /**
     * Dp values round up: 1080 px at density 2.75 gives 392.7, which is stored as 393.
     */
    val widthDp = ceil(widthPixels / density).toInt()
    val heightDp = ceil(heightPixels / density).toInt()

    override fun toString(): String {
        return "$widthPixels x $heightPixels ($density)"
    }

    /**
     * Equality and hash both cover the pixel sizes and density but not the dp values, which follow
     * from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSize) return false

        if (widthPixels != other.widthPixels) return false
        if (heightPixels != other.heightPixels) return false
        if (density.compareTo(other.density) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widthPixels.hashCode()
        result = 31 * result + heightPixels.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    companion object {
        /**
         * Each access builds a new zero-size instance with density 1, so both of its dp values are
         * 0.
         */
        val default: ScreenSize
            get() = ScreenSize(0, 0, 1F)
    }
}

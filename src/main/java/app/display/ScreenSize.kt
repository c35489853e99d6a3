/*
 * Holds a screen's pixel size and density, and works out rounded-up dp sizes once when it is
 * built; two instances are equal when their pixels and density match.
 */
package app.display

import app.annotation.MethodMarker
import kotlin.math.ceil

class ScreenSize(val widthPixels: Int, val heightPixels: Int, private val density: Float) {

    /**
     * Rounds up, so 1080 px at density 2.625 (411.4) gives 412 dp.
     */
    val widthDp = ceil(widthPixels / density).toInt()
    val heightDp = ceil(heightPixels / density).toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSize) return false

        // Float compareTo keeps this equality consistent with the density hash code.
        return widthPixels == other.widthPixels && heightPixels == other.heightPixels && density.compareTo(other.density) == 0
    }

    override fun hashCode(): Int {
        var result = widthPixels
        result = 31 * result + heightPixels
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "$widthPixels x $heightPixels ($density)"
    }

    companion object Factory {
        @MethodMarker
        fun createDefault() = ScreenSize(0, 0, 1f)
    }
}

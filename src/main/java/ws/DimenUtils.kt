package ws

import utils.DimensionUtils

object DimenUtils {

    /**
     * dp in pixels of the system display, unrounded.
     */
    fun dpToPx(dp: Float): Float = DimensionUtils.dpToPxFloat(dp)
}

package viewutils

import utils.DimensionUtils

object ViewUtils {

    /**
     * dp in pixels of the system display, unrounded.
     */
    fun dpToPx(dp: Float): Float = DimensionUtils.dpToPxFloat(dp)
}

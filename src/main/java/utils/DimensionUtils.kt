package utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp to pixels. Without a Resources argument the system display metrics are used; whole
 * pixel results are truncated.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dpToPxFloat(Resources.getSystem(), dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPxFloat(dp.toFloat()).toInt()

    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Int = dpToPxFloat(resources, dp).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Float): Float = dpToPxFloat(dp)

    private fun dpToPxFloat(resources: Resources, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

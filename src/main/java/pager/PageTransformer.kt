/*
 * Shrinks pages as they slide away from the centre, but never below 90 percent of their size.
 */
package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class PageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        if (position < -1 && position > 1) {
            return
        }

        // Scale is 1 minus the distance from the centre, with a floor of 0.9. Position 0 gives 1,
        // 0.05 gives 0.95, and 0.5 or beyond gives 0.9.
        val scaleOffset = Math.max(MAX_SCALE_OFFSET, 1 - abs(position))

        view.scaleX = scaleOffset
        view.scaleY = scaleOffset
    }

    companion object {
        private const val MAX_SCALE_OFFSET = 0.9f
    }
}

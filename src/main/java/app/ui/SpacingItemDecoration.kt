package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the same offsets around every item: left, top, right and bottom, in pixels, in that order.
 * Missing values count as 0.
 */
class SpacingItemDecoration(vararg spacings: Int) : RecyclerView.ItemDecoration() {

    private val left = spacings.getOrElse(0) { 0 }
    private val top = spacings.getOrElse(1) { 0 }
    private val right = spacings.getOrElse(2) { 0 }
    private val bottom = spacings.getOrElse(3) { 0 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}

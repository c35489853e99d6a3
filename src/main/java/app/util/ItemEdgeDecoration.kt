package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds offsets at the ends of the list only: left and top before the first item, right and
 * bottom after the last one, in pixels, in that order. Missing values count as 0. Items in
 * between get no offset, so the space between them comes from other decorations.
 */
class ItemEdgeDecoration(vararg initialEdges: Int) : RecyclerView.ItemDecoration() {

    private val left = initialEdges.getOrElse(0) { 0 }
    private val top = initialEdges.getOrElse(1) { 0 }
    private val right = initialEdges.getOrElse(2) { 0 }
    private val bottom = initialEdges.getOrElse(3) { 0 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        outRect.set(
            if (isFirst) left else 0,
            if (isFirst) top else 0,
            if (isLast) right else 0,
            if (isLast) bottom else 0
        )
    }
}

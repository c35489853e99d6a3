package viewutil

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets only at the list's edges: left and top before the first item, right and bottom after the last one
 * (SpacingItemDecoration spaces the items between).
 */
class EdgeItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.left += left
            outRect.top += top
        }
        if (position == state.itemCount - 1) {
            outRect.right += right
            outRect.bottom += bottom
        }
    }
}

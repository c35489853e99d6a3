package extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the given left, top, right and bottom space (px) after the list's last item.
 */
class SpaceItemDecoration(vararg private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.set(space.getOrElse(0) { 0 }, space.getOrElse(1) { 0 }, space.getOrElse(2) { 0 }, space.getOrElse(3) { 0 })
        }
    }
}

/*
 * Draws a horizontal divider under each visible RecyclerView child except the last and any whose
 * child index is in excludePositions. Each divider runs from the left padding plus leftOffset to
 * the inner right edge and starts just below the child's bottom margin.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.dpToPx
import app.ui.helpers.ThemeAttributes.getColorAttr
import com.gartavio.womancalendar.R

class DividerItemDecoration(
        context: Context,
        private val leftOffset: Float = 16f.dpToPx(),
        private val dividerColor: Int = getColorAttr(context, R.attr.generalGrayBackgroundColor),
        private val dividerThickness: Int = context.resources.getDimensionPixelSize(R.dimen.divider_thickness),
        private val excludePositions: List<Int> = emptyList()
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = this@DividerItemDecoration.dividerColor
        strokeWidth = this@DividerItemDecoration.dividerThickness.toFloat()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + this@DividerItemDecoration.leftOffset
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // With zero or one child the range is empty, so nothing is drawn.
        for (i in 0 until childCount - 1) { // skip the last view
            // The index counts the currently laid-out children, not adapter positions, so after
            // scrolling the same index can mean a different item.
            if (i !in excludePositions) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams
                // Example: a child bottom of 200, a bottom margin of 8 and a thickness of 2 give a
                // rectangle from y 208 to 210.
                val top = child.bottom + params.bottomMargin
                val bottom = top + dividerThickness

                c.drawRect(left, top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }
    }
}

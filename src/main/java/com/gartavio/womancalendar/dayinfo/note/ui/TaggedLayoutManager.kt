package com.gartavio.womancalendar.dayinfo.note.ui

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Arranges items in rows, wrapping to a new row when an item does not fit the available width.
 */
class TaggedLayoutManager : RecyclerView.LayoutManager() {
    private var isRtl = false

    private fun getStartPoint() = if (isRtl) {
        Point(width - paddingRight, paddingTop)
    } else {
        Point(paddingLeft, paddingTop)
    }

    private val contentRight get() = width - paddingRight

    private val contentWidth get() = width - paddingRight - paddingLeft

    /**
     * Start of the next item after a wrapped one: just past the wrapped item on the new row.
     * Example, LTR, paddingLeft 16, item width 40: next x is 56.
     */
    private fun newRowStart(rect: Rect) =
        if (isRtl) {
            Point(contentRight - rect.width(), rect.top)
        } else {
            Point(paddingLeft + rect.width(), rect.top)
        }

    private fun advanceX(x: Int, rect: Rect) = if (isRtl) x - rect.width() else x + rect.width()

    /**
     * LTR example: contentRight 184, x 150, width 40. 150 + 40 = 190 > 184, so the item wraps.
     */
    private fun wrapsToNextLine(position: Int, itemSize: Int, contentStart: Int, contentEnd: Int) =
        if (isRtl) {
            position - itemSize < contentStart
        } else {
            position + itemSize > contentEnd
        }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // With no usable width, existing children keep their last layout. With no children, layout
        // still runs.
        if (contentWidth <= 0 && childCount != 0) {
            return
        }
        layoutItems(recycler)
    }

    override fun canScrollHorizontally() = false

    override fun canScrollVertically() = false

    /**
     * Lays out the items in the recycler view, arranging them in rows within the bounds set by
     * the recycler view's padding and the overall width.
     *
     * @param recycler The object that manages view recycling.
     */
    private fun layoutItems(recycler: RecyclerView.Recycler) {
        // Every layout pass rebinds all items from position 0. No scroll offset is kept, since
        // neither axis scrolls.
        detachAndScrapAttachedViews(recycler)

        val startPoint = getStartPoint()
        var x = startPoint.x
        var y = startPoint.y

        val rect = Rect()
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            addView(view)

            val wrapped = placeItem(view, x, y, rowHeight, rect)
            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom)

            if (wrapped) {
                val newRowStart = newRowStart(rect)
                x = newRowStart.x
                y = newRowStart.y
                // The new row starts with the wrapped item's height. Later items only raise it.
                rowHeight = rect.height()
            } else {
                x = advanceX(x, rect)
                rowHeight = max(rowHeight, rect.height())
            }
        }
    }

    /**
     * Places the specified item at a particular start position and wrapping according to the
     * current available width.
     *
     * @return Whether the item wrapped to a new row.
     */
    private fun placeItem(view: View, x: Int, y: Int, rowHeight: Int, rect: Rect): Boolean {
        val width = getDecoratedMeasuredWidth(view)
        val height = getDecoratedMeasuredHeight(view)

        val wrapped = wrapsToNextLine(x, width, paddingLeft, contentRight)

        if (isRtl) {
            // A wrapped item is aligned to the content's right edge. Otherwise it extends leftward
            // from x.
            rect.left = if (wrapped) contentRight - width else x - width
            // For the first item, rowHeight is 0. An item wider than the content therefore stays
            // on the first row instead of leaving an empty one.
            rect.top = if (wrapped) y + rowHeight else y
            rect.right = if (wrapped) contentRight else x
            rect.bottom = rect.top + height
        } else {
            rect.left = if (wrapped) paddingLeft else x
            rect.top = if (wrapped) y + rowHeight else y
            rect.right = rect.left + width
            rect.bottom = rect.top + height
        }

        return wrapped
    }
}

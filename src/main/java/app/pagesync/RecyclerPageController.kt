/*
 * Adapts a RecyclerView with a LinearLayoutManager to PageController by deriving page events from
 * raw scroll offsets. On each scroll it picks a child near the center line and measures how far
 * the centered slot lies past that child's leading edge, as a fraction of the child's size. It
 * then reports a rounded position through onPageScrolled and then onPageSelected. Item size comes
 * from the first measured child and is cached, while scroll-state changes pass straight through.
 * Only one listener is held, and setListener replaces it.
 */
package app.pagesync

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerPageController(
    private val recyclerView: RecyclerView
) : PageController {

    private var listener: PageChangeListener? = null

    private val layoutManager: LinearLayoutManager

    private var cachedWidth = 0
    private var cachedHeight = 0

    init {
        // The cast throws unless the RecyclerView already has a LinearLayoutManager, so the layout
        // manager must be set before this controller is built.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val centerView = findCenterView() ?: return
                val position = recyclerView.getChildAdapterPosition(centerView)
                // Progress is the centered slot's offset from the child's start, divided by the
                // child's size: a width of 1080 and an item of 800 give a slot at 140, and a child
                // at x = -260 gives (140 + 260) / 800 = 0.5.
                val progress = if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    (computeCenterX() - centerView.x) / centerView.measuredWidth
                } else {
                    (computeCenterY() - centerView.y) / centerView.measuredHeight
                }
                // Values outside 0..1 are ignored, and onPageSelected fires on every qualifying
                // scroll frame, not once per page change.
                if (progress in 0.0..1.0 && position < count) {
                    // With the 0.5 progress above, position 3 is reported as 4.
                    val roundedPosition = roundPosition(position, progress)
                    listener?.onPageScrolled(roundedPosition, progress)
                    listener?.onPageSelected(roundedPosition)
                }
            }

            override fun onScrollStateChanged(v: RecyclerView, newState: Int) {
                listener?.onScrollStateChanged(newState)
            }
        })
    }

    // Picks the child whose far edge lies past the center line; null if a child is missing.
    private fun findCenterView(): View? {
        // With no items there is nothing to center, so the scroll callback returns early.
        if (count == 0) {
            return null
        }
        val childCount = recyclerView.childCount
        // Starting at Int.MAX_VALUE makes the first child whose far edge reaches the center line
        // qualify.
        var minChildDistance = Int.MAX_VALUE
        var centerView: View? = null
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: return null
            var childDistance: Float
            var childCenter: Float
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                childCenter = child.x
                childDistance = child.measuredWidth + childCenter
                if (childDistance < minChildDistance && childDistance >= computeCenterX()) {
                    minChildDistance = childCenter.toInt()
                    centerView = child
                }
            } else {
                childCenter = child.y
                childDistance = child.measuredHeight + childCenter
                if (childDistance < minChildDistance && childDistance >= computeCenterY()) {
                    minChildDistance = childCenter.toInt()
                    centerView = child
                }
            }
        }
        return centerView
    }

    // Moves on to the next position once more than half of the item has scrolled by.
    private fun roundPosition(position: Int, percent: Float): Int =
        if (percent >= 0.5) position + 1 else position

    /**
     * The first child with a nonzero measured height fills the cache; while no child is measured
     * this returns 0 and tries again on the next call. The cache is never reset, so later size
     * changes are not picked up.
     */
    private fun getItemHeight(): Int {
        if (cachedHeight == 0) {
            val count = recyclerView.childCount
            for (i in 0 until count) {
                val child = recyclerView.getChildAt(i)
                if (child.measuredHeight != 0) {
                    cachedHeight = child.measuredHeight
                    break
                }
            }
        }
        return cachedHeight
    }

    /**
     * Same caching as getItemHeight, applied to width.
     */
    private fun getItemWidth(): Int {
        if (cachedWidth == 0) {
            val count = recyclerView.childCount
            for (i in 0 until count) {
                val child = recyclerView.getChildAt(i)
                if (child.measuredWidth != 0) {
                    cachedWidth = child.measuredWidth
                    break
                }
            }
        }
        return cachedWidth
    }

    /**
     * Top edge of a centered item: height 1920, item 600 gives (1920 - 600) / 2 = 660.
     */
    private fun computeCenterY(): Int = (recyclerView.measuredHeight - getItemHeight()) / 2

    /**
     * Left edge of a centered item; a width of 1080 and an item of 800 give (1080 - 800) / 2 =
     * 140.
     */
    private fun computeCenterX(): Int = (recyclerView.measuredWidth - getItemWidth()) / 2

    override val count: Int
        get() = layoutManager.itemCount

    /**
     * Jumps without smooth scrolling; page events come from the scroll listener, not from this
     * call.
     */
    override fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    override fun setListener(listener: PageChangeListener) {
        this.listener = listener
    }
}

package app.util

/**
 * A rectangle on a canvas, in pixels, given by its four edges. Drawing code moves the edges as it
 * fills a page, so they are mutable.
 */
class CellRect(
    var left: Float,
    var top: Float,
    var right: Float,
    var bottom: Float,
) {

    private val initialLeft = left
    private val initialTop = top
    private val initialRight = right
    private val initialBottom = bottom

    /**
     * A copy of this rect with the edges it was created with, before any of them was moved.
     */
    val initialState: CellRect
        get() = CellRect(initialLeft, initialTop, initialRight, initialBottom)

    fun width(): Float = right - left

    fun height(): Float = bottom - top

    fun centerX(): Float = (left + right) / 2f

    fun centerY(): Float = (top + bottom) / 2f

    /**
     * Moves the top edge to [y]; the bottom edge stays, so the height changes.
     */
    fun moveTopTo(y: Float) {
        top = y
    }

    /**
     * Takes [amount] off the height at the top, leaving that much space above what is drawn next.
     */
    fun reduceHeight(amount: Float) {
        top += amount
    }

    /**
     * Puts all four edges back where they were when the rect was created.
     */
    fun reset() {
        left = initialLeft
        top = initialTop
        right = initialRight
        bottom = initialBottom
    }

    companion object {
        /**
         * An empty rect at the origin; callers only read it before a real rect is set.
         */
        @JvmField
        val EMPTY = CellRect(0f, 0f, 0f, 0f)
    }
}

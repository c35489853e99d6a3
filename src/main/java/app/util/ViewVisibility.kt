package app.util

import android.view.View

/**
 * Fades the view in or out over the given duration. A hidden view ends GONE; a view that already
 * has the requested visibility is left as it is.
 */
fun View.setVisibilityAnimated(isVisible: Boolean, duration: Long) {
    val targetVisibility = if (isVisible) View.VISIBLE else View.GONE
    if (visibility == targetVisibility) return

    animate().cancel()
    if (isVisible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).start()
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }.start()
    }
}

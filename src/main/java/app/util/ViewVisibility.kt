package app.util

import android.view.View

/**
 * Fades the view in or out over the given duration. A hidden view ends GONE. A fade still running
 * is cancelled first, and a view already shown is faded back to full opacity.
 */
fun View.setVisibilityAnimated(isVisible: Boolean, duration: Long) {
    val targetVisibility = if (isVisible) View.VISIBLE else View.GONE
    animate().cancel()
    if (visibility == targetVisibility) {
        if (isVisible) animate().alpha(1f).setDuration(duration).start()
        return
    }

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

package viewutils

import android.view.View

/**
 * Makes the view visible and fades it in.
 */
fun View.showAnimated() {
    animate().cancel()
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200L).start()
}

/**
 * Fades the view out, hides it, then runs endAction.
 */
fun View.hideAnimated(endAction: () -> Unit = {}) {
    animate().cancel()
    animate().alpha(0f).setDuration(200L).withEndAction {
        visibility = View.INVISIBLE
        endAction()
    }.start()
}

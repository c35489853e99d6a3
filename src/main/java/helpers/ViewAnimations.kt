package helpers

import android.view.View
import app.ui.helpers.animateAlphaWithVisibility

/**
 * Shows the view, at once when immediately is true, else fading it in; onShown runs once it is
 * shown.
 */
fun showAnimated(view: View, immediately: Boolean, onShown: () -> Unit = {}) {
    view.animateAlphaWithVisibility(
        targetAlpha = 1f,
        targetVisibility = View.VISIBLE,
        duration = if (immediately) 0L else 150L,
        endAction = onShown,
    )
}

/**
 * Fades the view out and hides it (GONE).
 */
fun hideAnimated(view: View) {
    view.animateAlphaWithVisibility(
        targetAlpha = 0f,
        targetVisibility = View.GONE,
    )
}

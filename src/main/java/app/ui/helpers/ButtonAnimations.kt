package app.ui.helpers

import android.view.View

/**
 * Fades the button in (show) or out, then runs endAction.
 */
fun View.animateButton(show: Boolean, endAction: () -> Unit = {}) =
    animateAlphaWithVisibility(
        targetAlpha = if (show) 1f else 0f,
        targetVisibility = if (show) View.VISIBLE else View.INVISIBLE,
        endAction = endAction
    )

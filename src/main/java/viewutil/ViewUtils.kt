package viewutil

import android.view.View

/**
 * View helpers for the paywall dialogs.
 */
object ViewUtils {

    /** Scales the view around its centre by the given horizontal and vertical factors. */
    @JvmStatic
    fun applyScale(view: View, scaleX: Float, scaleY: Float) {
        view.scaleX = scaleX
        view.scaleY = scaleY
    }
}

package extensions

import android.view.View
import app.util.InsetsUtils

/**
 * Adds the system bar insets of the chosen sides to the view's margins.
 */
fun View.applyInsets(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
    InsetsUtils.applyInsetsAsMargin(this, left, top, right, bottom)
